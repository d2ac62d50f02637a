// Stand-in for AppLovin's SDK class; only the members this app's dispatchers call.
package com.applovin.impl.sdk.nativeAd;

public class b {
    public static void e(b b, AppLovinNativeAdImpl ad) {}
}
