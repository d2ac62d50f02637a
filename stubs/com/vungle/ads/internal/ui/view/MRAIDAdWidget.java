// Stand-in for Vungle's SDK class; only the members this app's dispatchers call.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public class MRAIDAdWidget {
    public static boolean a(MRAIDAdWidget widget, View view, MotionEvent event) {
        return false;
    }
}
