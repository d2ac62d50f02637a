// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;

public class d8 {
    public static void a(d8 d8, j8 j8, ViewGroup group) {}
    public static void a(d8 d8, D7 d7, View view) {}
    public static void a(WeakReference ref) {}
    public static void b(WeakReference ref) {}
}
