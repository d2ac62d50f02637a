// Stand-in for the InMobi SDK class; only what this app's dispatchers use.
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity extends Activity {
    public static boolean a(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
    public static boolean b(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
    public static boolean c(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
    public static boolean d(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
}
