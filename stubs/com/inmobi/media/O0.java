// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class O0 {
    public static void a(Q0 q0, WeakReference ref) {}
    public static void b(Q0 q0, WeakReference ref) {}
}
