/*
 * Reacts to button checks in a MaterialButtonToggleGroup on the editing screen, with the
 * constructor's action choosing which group is served. Action 0 switches the sub-menu flipper
 * between its first two children. Any other action switches the background panel between solid
 * color, gradient and image modes. Each mode shows or hides the gradient controls and refills
 * colorAdapterBackground with the matching list. Unchecked events are ignored, so only the newly
 * checked button drives the change.
 */
package app.callbacks

import android.view.View

import com.google.android.material.button.MaterialButtonToggleGroup
import com.privevel.esportlogo.editing.EditingActivity
import com.privevel.esportlogo.support.ex.buildSolidColorList
import com.privevel.esportlogo.support.ex.getGradientColors

class ButtonToggleListener(private val activity: EditingActivity, private val action: Int) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        when (action) {
            // Toggle groups also report the button being unchecked, and isChecked filters those
            // out so each switch acts once.
            0 -> if (isChecked) {
                if (checkedId == activity.getBinding().subMenuFirstButton.id) {
                    activity.getBinding().subMenuFlipper.displayedChild = 0
                } else if (checkedId == activity.getBinding().subMenuSecondButton.id) {
                    activity.getBinding().subMenuFlipper.displayedChild = 1
                }
            }
            else -> if (isChecked) {
                if (checkedId == activity.getBinding().backgroundColorButton.id) {
                    activity.getBinding().backgroundGradientLayout.visibility = View.GONE
                    activity.getBinding().backgroundGradientLabel.visibility = View.GONE
                    val template = activity.logoTemplate
                    // With no logoTemplate the adapter is given null instead of a color list.
                    activity.colorAdapterBackground.submitColors(if (template != null) template.buildSolidColorList(true, activity.backgroundColors) else null)
                } else if (checkedId == activity.getBinding().backgroundGradientButton.id) {
                    activity.getBinding().backgroundGradientLayout.visibility = View.VISIBLE
                    activity.getBinding().backgroundGradientLabel.visibility = View.VISIBLE
                    val template = activity.logoTemplate
                    activity.colorAdapterBackground.submitColors(if (template != null) template.getGradientColors(2) else null)
                } else if (checkedId == activity.getBinding().backgroundImageButton.id) {
                    activity.getBinding().backgroundGradientLayout.visibility = View.GONE
                    activity.getBinding().backgroundGradientLabel.visibility = View.GONE
                    // A size of exactly 1 calls loadBackgroundImages(true) instead of showing the
                    // list. Any other size, including 0, is submitted to the adapter directly.
                    if (activity.backgroundImages.size == 1) {
                        activity.loadBackgroundImages(true)
                    } else {
                        activity.colorAdapterBackground.submitColors(activity.backgroundImages)
                    }
                }
            }
        }
    }
}
