// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.view.ViewGroup;

public class x2 {
    public static void a(x2 x2, ViewGroup group, Nd nd) {}
}
