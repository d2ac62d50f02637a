// Stand-in for AppLovin's SDK class; only the members this app's dispatchers call.
package com.applovin.sdk;

public interface AppLovinAd {
}
