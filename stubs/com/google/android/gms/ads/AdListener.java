// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK), which cannot be had here.
package com.google.android.gms.ads;

/** Banner events; both are delivered on the main thread. */
public abstract class AdListener {
    /**
     * Only loaded and failed exist here; the SDK's AdListener also has clicked, closed, impression
     * and opened events.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
