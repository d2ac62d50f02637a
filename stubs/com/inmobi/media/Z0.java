// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

public class Z0 {
    public static void a(I7 i7, View view, ValueAnimator animator) {}
    public static void b(I7 i7, View view, ValueAnimator animator) {}
}
