/*
 * Routes a color pick from a color list to the drawing view, with action choosing the target:
 * stroke (0), outline (1), outline gradient (2), text (4), or text gradient for any other value.
 * Action 3 hands the pick to activity.onColorSelected unchanged. Every other branch first scrolls
 * its list so the picked item is visible. The gradient branches store the two color strings as
 * tags on the start and end swatches and tint them, then pass the whole comma-joined string to the
 * draw view.
 */
package app.callbacks

import android.content.res.ColorStateList

import com.privevel.esportlogo.editing.EditingActivity
import com.privevel.esportlogo.support.bean.ColorK
import com.privevel.esportlogo.support.ex.parseColorOrDefault

/**
 * Only type 1 sets a solid color, and only type 6 containing a comma sets a gradient. Other types
 * just pass position to scrollToPosition.
 */
class ColorSelectedHandler(private val activity: EditingActivity, private val action: Int) : Function2<ColorK, Int, Unit> {
    override fun invoke(colorK: ColorK, position: Int) {
        when (action) {
            0 -> {
                activity.getBinding().strokeColorList.scrollToPosition(position)
                if (colorK.type == 1) {
                    activity.getBinding().drawView.setStrokeColor(colorK.color)
                }
            }
            1 -> {
                activity.getBinding().outlineColorList.scrollToPosition(position)
                if (colorK.type == 1) {
                    activity.getBinding().drawView.setOutlineColor(colorK.color)
                }
            }
            2 -> {
                activity.getBinding().outlineGradientColorList.scrollToPosition(position)
                // Gradient colors arrive as one string such as "A,B". The swatches change only
                // when the split gives exactly two parts. For example, "A,B,C" gives 3 parts and
                // leaves the swatches as they were, yet the full string still goes to
                // setOutlineGradientColor.
                if (colorK.type == 6 && colorK.color.contains(",")) {
                    val colors = colorK.color.split(",")
                    if (colors.size == 2) {
                        // The trimmed strings are kept as tags, so each swatch carries its raw
                        // color text as well as its tint.
                        activity.getBinding().outlineGradientStart.tag = colors[0].trim()
                        activity.getBinding().outlineGradientEnd.tag = colors[1].trim()
                        // parseColorOrDefault turns each trimmed string into the color int used
                        // for the tint.
                        activity.getBinding().outlineGradientStart.backgroundTintList = ColorStateList.valueOf(parseColorOrDefault(colors[0].trim()))
                        activity.getBinding().outlineGradientEnd.backgroundTintList = ColorStateList.valueOf(parseColorOrDefault(colors[1].trim()))
                    }
                    activity.getBinding().drawView.setOutlineGradientColor(colorK.color)
                }
            }
            3 -> activity.onColorSelected(colorK, position)
            4 -> {
                activity.getBinding().textColorList.scrollToPosition(position)
                if (colorK.type == 1) {
                    activity.getBinding().drawView.setTextColor(colorK.color)
                }
            }
            else -> {
                // This branch shares textColorList with action 4, so a text gradient pick and a
                // plain text pick scroll the same list.
                activity.getBinding().textColorList.scrollToPosition(position)
                if (colorK.type == 6 && colorK.color.contains(",")) {
                    val colors = colorK.color.split(",")
                    if (colors.size == 2) {
                        activity.getBinding().textGradientStart.tag = colors[0].trim()
                        activity.getBinding().textGradientEnd.tag = colors[1].trim()
                        activity.getBinding().textGradientStart.backgroundTintList = ColorStateList.valueOf(parseColorOrDefault(colors[0].trim()))
                        activity.getBinding().textGradientEnd.backgroundTintList = ColorStateList.valueOf(parseColorOrDefault(colors[1].trim()))
                    }
                    activity.getBinding().drawView.setTextGradientColor(colorK.color)
                }
            }
        }
    }
}
