package app.callbacks

import android.view.View
import com.privevel.esportlogo.editing.EditingActivity

// action 0: start ExportData with mode 1
// action 1: run the activity's pending action
// action 2: start ExportData with mode 2
// any other action: hide the progress layout
class EditingRunnable(@JvmField val activity: EditingActivity, @JvmField val action: Int):Runnable {

    override fun run() {
        when(action) {
            // A new ExportData is built on every run, so each run starts its own export task.
            0 -> activity.ExportData(1, null).execute()
            1 -> activity.performPendingAction()
            2 -> activity.ExportData(2, null).execute()
            else -> activity.getBinding().layoutProgress.visibility = View.GONE
        }
    }
}
