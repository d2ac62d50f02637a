// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

public class n0 {
    public static void a(n0 n0, Activity activity, long time, boolean hasWindowFocus, La la) {}
    public static void a(n0 n0, View view, long time, boolean hasWindowFocus, La la) {}
}
