/*
 * Handles the two export choices offered in a bottom sheet, with action picking the flow and
 * payload and context carrying the dialog and the EditingActivity. Both flows close the dialog,
 * show the saving overlay and clear the draw view's current view before exporting. Action 0 posts
 * EditingRunnable 0 after 400 ms. Action 1, on Android 10 and later, asks the user for a PDF
 * location through the system document picker; on older releases it posts EditingRunnable 2
 * instead. Any other action passes payload, context and the view to d8.a.
 */
package app.callbacks

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.inmobi.media.D7
import com.inmobi.media.d8
import com.privevel.esportlogo.R
import com.privevel.esportlogo.editing.EditingActivity

import java.util.Calendar

class ExportClickListener(private val action: Int, private val payload: Any, private val context: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val dialog = payload as BottomSheetDialog
                val activity = context as EditingActivity
                dialog.dismiss()
                activity.getBinding().textProgress.setText(activity.getString(R.string.saving))
                activity.getBinding().layoutProgress.visibility = View.VISIBLE
                activity.getBinding().drawView.setCurrentViewNull()
                // EditingRunnable(activity, 0) runs on the main looper 400 ms later, after the
                // overlay has been made visible.
                Handler(Looper.getMainLooper()).postDelayed(EditingRunnable(activity, 0), 400)
            }
            1 -> {
                val dialog = payload as BottomSheetDialog
                val activity = context as EditingActivity
                dialog.dismiss()
                activity.getBinding().textProgress.setText(activity.getString(R.string.saving))
                activity.getBinding().layoutProgress.visibility = View.VISIBLE
                activity.getBinding().drawView.setCurrentViewNull()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The flag is set before launching the picker; the result handler clears it
                    // when the result arrives.
                    activity.isExternalLaunch = true
                    var intent: Intent? = null
                    try {
                        intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "application/pdf"
                            // The file name joins the app name, the package name and the current
                            // time, then replaces spaces, '+' and ':' with underscores so the date
                            // text fits in a file name.
                            putExtra(Intent.EXTRA_TITLE, ("${activity.getString(R.string.app_name).replace(" ", "_")}_${activity.packageName}_${Calendar.getInstance().time}.pdf").replace(" ", "_").replace("+", "_").replace(":", "_"))
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                putExtra(DocumentsContract.EXTRA_INITIAL_URI, Intent.ACTION_OPEN_DOCUMENT_TREE)
                        }
                    } catch (e: Exception) {
                        intent = null
                    }
                    if (intent != null) {
                        // The chosen document comes back through the activity's export_result
                        // launcher.
                        activity.export_result.launch(intent)
                    }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(EditingRunnable(activity, 2), 400)
                }
            }
            else -> {
                d8.a(payload as d8, context as D7, v)
            }
        }
    }
}
