/*
 * Application subclass that owns the app-wide interstitial call. No loaded ad is kept between
 * calls, so every showAd builds a fresh request with the ad unit id from resources, and two quick
 * calls mean two loads and possibly two ads shown.
 */
package com.privevel.esportlogo

import android.app.Activity
import android.app.Application
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AppClass : Application() {

    /**
     * Requests an interstitial and shows it over [activity] once it has loaded. A failed request
     * is only logged.
     */
    fun showAd(activity: Activity) {
        InterstitialAd.load(
            activity, getString(R.string.interstitial_ad_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    ad.show(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.w(TAG, "Interstitial failed to load: " + error.message)
                }
            }
        )
    }

    companion object {
        /**
         * Log tag for the load-failure warning.
         */
        const val TAG = "AppClass"
    }
}
