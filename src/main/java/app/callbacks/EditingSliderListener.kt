/*
 * Applies slider moves from the editing panels to the drawing view, with action picking the
 * property: stroke size, text curve, letter spacing, text angle, outline size, outline gradient
 * angle, background gradient radius, or text gradient angle for any other value. Every branch acts
 * only when fromUser is true. Values the listener writes back to the slider itself are therefore
 * not applied a second time. Both gradient angle branches first seed a gradient from the adapter's
 * selected color when none is set yet.
 */
package app.callbacks

import com.google.android.material.slider.Slider
import com.privevel.esportlogo.editing.EditingActivity

class EditingSliderListener(private val activity: EditingActivity, private val action: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (action) {
            0 -> if (fromUser) {
                activity.getBinding().drawView.setStrokeSize(value)
            }
            1 -> if (fromUser) {
                // Values within ±0.04 count as no curve. For example, 0.03 sets curve 0 and resets
                // the slider, while 0.05 is passed through unchanged.
                if (value <= 0.04f && value >= -0.04f) {
                    activity.getBinding().drawView.setTextCurve(0f)
                    // Writing slider.value from code reports fromUser as false, so the guard above
                    // skips that second call.
                    slider.value = 0f
                } else {
                    activity.getBinding().drawView.setTextCurve(value)
                }
            }
            2 -> if (fromUser) {
                // Negative spacing is scaled to a quarter, so -2 becomes -0.5, while positive
                // values pass unchanged.
                activity.getBinding().drawView.setTextLetterSpacing(if (value < 0) value / 4 else value)
            }
            3 -> if (fromUser) {
                // The slider value is multiplied by 100 and truncated, so 0.457 gives an angle of
                // 45.
                activity.getBinding().drawView.setTextAngle((100 * value).toInt())
            }
            4 -> if (fromUser) {
                activity.getBinding().drawView.setOutlineSize(value)
            }
            5 -> {
                if (fromUser) {
                    // An angle needs gradient colors. When none are set, the selected color of
                    // colorAdapterOutlineGradient is applied first. Nothing is seeded if no item
                    // is selected.
                    if (activity.getBinding().drawView.outlineGradientColors == null) {
                        val color = activity.colorAdapterOutlineGradient.getSelectedColor()?.color
                        if (color != null) {
                            activity.getBinding().drawView.setOutlineGradientColor(color)
                        }
                    }
                    activity.getBinding().drawView.setOutlineGradientAngle(EditingActivity.snapSliderValue(slider, value))
                }
            }
            6 -> {
                if (fromUser) {
                    // Only gradient types 2 and 6 adjust the radius; any other type ignores the
                    // slider.
                    when (activity.getBinding().drawView.backgroundGradientType) {
                        2 -> {
                            // Snap to the middle of the range when close to it
                            if (value > (slider.valueTo + slider.valueFrom)/2 - 5 && value < (slider.valueTo + slider.valueFrom)/2 + 5) {
                                // For a 0 to 100 range the midpoint is 50, so values strictly
                                // between 45 and 55 jump to 50.
                                slider.value = (slider.valueTo + slider.valueFrom)/2
                            }
                            // This reads slider.value rather than value, so the snapped midpoint
                            // is what reaches the draw view.
                            activity.getBinding().drawView.setBackgroundGradientRadius(slider.value)
                        }
                        6 -> {
                            activity.getBinding().drawView.setBackgroundGradientRadius(EditingActivity.snapSliderValue(slider, value))
                        }
                    }
                }
            }
            else -> {
                if (fromUser) {
                    if (activity.getBinding().drawView.textGradientColor == null) {
                        val color = activity.colorAdapterTextGradient.getSelectedColor()?.color
                        if (color != null) {
                            activity.getBinding().drawView.setTextGradientColor(color)
                        }
                    }
                    activity.getBinding().drawView.setTextGradientAngle(EditingActivity.snapSliderValue(slider, value))
                }
            }
        }
    }
}
