// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK), which cannot be had here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner view. No ad server is reachable from this build, so every load fails and the listener
 * gets onAdFailedToLoad on the main thread.
 */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check that an ad size and unit id are set; the SDK's loadAd throws IllegalStateException
     * when they are missing.
     */
    public void loadAd(AdRequest request) {
        final String unit = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            // A destroyed view has no listener left, so it reports nothing.
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad server reachable for " + unit));
            }
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }

    public void pause() {
    }

    public void resume() {
    }
}
