// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile Ads SDK), which cannot be had here.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** The result of InterstitialAd.load, delivered on the main thread. */
public abstract class InterstitialAdLoadCallback {
    /**
     * The SDK inherits these two from AdLoadCallback; this stub has no superclass and declares
     * them itself.
     */
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
