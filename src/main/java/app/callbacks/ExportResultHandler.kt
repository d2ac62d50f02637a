/*
 * Receives activity results for EditingActivity and also formats slider labels, with action
 * choosing which result flow is handled. Action 0 takes the document URI from the save picker and
 * runs ExportData in mode 2, or hides the progress overlay when the user cancels. Action 1 may
 * show an ad after an external screen returns. Any other action forwards to onLauncherResult.
 */
package app.callbacks

import android.app.Activity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.google.android.material.slider.LabelFormatter
import com.privevel.esportlogo.AppClass
import com.privevel.esportlogo.CustomAdManager
import com.privevel.esportlogo.editing.EditingActivity

class ExportResultHandler(private val activity: EditingActivity, private val action: Int) : ActivityResultCallback<ActivityResult>, LabelFormatter {
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                // The flag is cleared first, whatever the result code is.
                activity.isExternalLaunch = false
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val returndata = data.data
                        if (returndata != null) {
                            // A RESULT_OK with no data or no URI does nothing, so the progress
                            // overlay stays visible.
                            activity.ExportData(2, returndata).execute()
                        }
                    }
                } else {
                    activity.getBinding().layoutProgress.setVisibility(View.GONE)
                }
            }
            1 -> {
                activity.isExternalLaunch = false
                val sp = CustomAdManager.getPreferences(activity)
                // Both preferences default to true, so a missing key allows the ad. The ad is
                // skipped only when both are stored as false.
                if (sp.getBoolean("show_share", true) || sp.getBoolean("show_all", true)) {
                    (activity.application as AppClass?)?.showAd(activity)
                }
            }
            else -> activity.onLauncherResult()
        }
    }

    // Shows the slider value as a percentage of the screen width.
    override fun getFormattedValue(value: Float): String {
        val widthPixels = activity.resources.displayMetrics.widthPixels
        // For example, a value of 540 on a 1080-pixel-wide screen gives "50%". The fraction is
        // truncated, not rounded.
        return (value / widthPixels * 100).toInt().toString() + "%"
    }
}
