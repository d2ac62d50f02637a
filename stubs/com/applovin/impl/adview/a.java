// Stand-in for AppLovin's SDK class; only the members this app's dispatchers call.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a {
    public static void a(a a, MotionEvent event) {}
    public static void t(a a, WebView webView) {}
    public static void p(a a, AppLovinAd ad) {}
}
