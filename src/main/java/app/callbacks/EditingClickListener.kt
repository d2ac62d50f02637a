/*
 * Dispatches clicks from the editing screen's buttons to EditingActivity by an action code fixed
 * at construction. Codes 2, 3, 6 and 8 call openEditor with index 0 or 1 and a flag. Codes 5, 9
 * and 11 all close the sub-menu. Any code above 11 goes to onMenuClick, which needs the clicked
 * view.
 */
package app.callbacks

import android.content.Intent
import android.view.View

import com.privevel.esportlogo.activity.UpgradeProActivity
import com.privevel.esportlogo.editing.EditingActivity

class EditingClickListener(private val activity: EditingActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The upgrade screen is started through the activity's upgradeProLauncher rather
                // than with startActivity.
                activity.upgradeProLauncher.launch(Intent(
                    activity,
                    UpgradeProActivity::class.java
                ))
            }
            1 -> activity.onBackClick()
            2 -> activity.openEditor(0, false)
            3 -> activity.openEditor(1, false)
            4 -> {
                activity.getBinding().drawView.swapLayer()
            }
            5 -> {
                activity.closeSubMenu(true)
            }
            6 -> activity.openEditor(0, true)
            7 -> EditingActivity.onSaveClick(activity)
            8 -> activity.openEditor(1, true)
            9 -> {
                activity.closeSubMenu(true)
            }
            10 -> {
                activity.showFonts(activity.getBinding().drawView.typeface)
            }
            11 -> {
                activity.closeSubMenu(true)
            }
            else -> activity.onMenuClick(v!!)
        }
    }
}
