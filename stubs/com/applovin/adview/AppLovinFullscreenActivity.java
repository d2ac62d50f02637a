// Stand-in for AppLovin's SDK class; only the members this app's dispatchers call.
package com.applovin.adview;

import com.applovin.impl.h2;

public class AppLovinFullscreenActivity {
    public static void c(AppLovinFullscreenActivity activity, long time) {}
    public static void a(AppLovinFullscreenActivity activity, h2 h2) {}
}
