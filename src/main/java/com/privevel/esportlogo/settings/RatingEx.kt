/*
 * Builds and shows a rating prompt with a rate button and a later button; only the rate button
 * does anything beyond closing the dialog.
 */
package com.privevel.esportlogo.settings

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.privevel.esportlogo.R

object RatingEx {
    /**
     * Asks for a rating; the positive answer opens this package's store page. [source] names the
     * caller (1 = settings) and does not change the prompt.
     */
    fun showRateDialog(activity: Activity, source: Int, cancelable: Boolean) {
        // The store link is built from the running package name, so it follows whatever package
        // the app is installed as.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.rate_us)
            .setMessage(R.string.rate_message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.rate_us) { _, _ ->
                SettingActivity.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
            }
            .setNegativeButton(R.string.later, null)
            .show()
    }
}
