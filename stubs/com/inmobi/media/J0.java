// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class J0 {
    public static void a(Q0 q0) {}
    public static void b(Q0 q0) {}
}
