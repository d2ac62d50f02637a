/*
 * Builds a banner view in code and reports how its load ended through a two-method listener. The
 * listener receives the same AdView already placed in the container, so a caller can hide or keep
 * it.
 */
package com.privevel.esportlogo.activity

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.privevel.esportlogo.R

interface BannerAdsListener {
    fun onAdFailedToLoad(error: LoadAdError)
    fun onAdLoaded(ad: AdView)
}

/**
 * Puts a banner into [container] and requests an ad for it; [listener] hears whether one came.
 */
fun loadBannerAds(activity: Activity, container: ViewGroup, listener: BannerAdsListener) {
    val adView = AdView(activity)
    adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id))
    adView.setAdListener(object : AdListener() {
        override fun onAdLoaded() {
            listener.onAdLoaded(adView)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            listener.onAdFailedToLoad(error)
        }
    })
    // Clearing first keeps repeated calls from stacking banners; only the newest AdView remains in
    // the container.
    container.removeAllViews()
    container.addView(adView)
    adView.loadAd(AdRequest.Builder().build())
}
