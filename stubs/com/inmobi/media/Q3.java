// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class Q3 {
    public static boolean a(Q3 q3, View view, MotionEvent event) {
        return false;
    }
    public static boolean b(Q3 q3, View view, MotionEvent event) {
        return false;
    }
    public static boolean c(Q3 q3, View view, MotionEvent event) {
        return false;
    }
    public static boolean d(Q3 q3, View view, MotionEvent event) {
        return false;
    }
}
