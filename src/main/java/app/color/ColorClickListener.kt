/*
 * Handles a click on a color item for one of three adapters, chosen by kind: 0 is the background
 * color adapter, 1 is the color adapter used by the secondary constructor, and any other value is
 * the text gradient adapter. The background and gradient paths move the adapter's single selected
 * position and redraw the old and new rows. The background and sticker paths then call the
 * adapter's listener with the color and position. The gradient path instead reads edit settings
 * from its listener and updates the activity's draw view and color slider.
 */
package app.color

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privevel.esportlogo.color.BackgroundColorAdapter
import com.privevel.esportlogo.color.ColorAdapter
import com.privevel.esportlogo.color.TextGradientAdapter
import com.privevel.esportlogo.support.bean.ColorK
import com.privevel.esportlogo.support.ex.parseColorOrDefault

/**
 * kind must match the real class of mAdapter, because onClick casts it without a check. A mismatch
 * throws ClassCastException on click.
 */
class ColorClickListener constructor(
    val mAdapter: RecyclerView.Adapter<*>,
    val position: Int,
    val mColor: ColorK,
    // Selects which adapter type this listener serves
    val kind: Int
) : View.OnClickListener {

    companion object {

        private const val BACKGROUND_COLOR = 0
        private const val STICKER = 1

    }

    /**
     * This constructor takes the color before the position and always sets kind to STICKER.
     */
    constructor(adapter: ColorAdapter, color: ColorK, position: Int) : this(
        adapter,
        position,
        color,
        STICKER
    )

    override fun onClick(v: View) {
        when (kind) {
            BACKGROUND_COLOR -> {
                val adapter = mAdapter as BackgroundColorAdapter

                // Refresh selected state
                if (position >= 0) {
                    // Only a non-negative position moves the selection. A negative position leaves
                    // the selection unchanged.
                    val oldSelectedPosition = adapter.selectedPosition
                    if (oldSelectedPosition != RecyclerView.NO_POSITION) {
                        // The old row is cleared before it is redrawn, so it rebinds as
                        // unselected. For example, moving from 2 to 5 redraws row 2 with
                        // NO_POSITION and then row 5 as selected.
                        adapter.selectedPosition = RecyclerView.NO_POSITION
                        adapter.notifyItemChanged(oldSelectedPosition)
                    }
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                }

                // The listener is called even when position is negative.
                adapter.listener(mColor, position)
            }

            STICKER -> {
                val adapter = mAdapter as ColorAdapter
                // The sticker path keeps no selected state and only forwards the color and
                // position.
                adapter.listener(mColor, position)
            }

            else -> {
                val adapter = mAdapter as TextGradientAdapter

                // Refresh selected state
                if (position >= 0) {
                    val oldSelectedPosition = adapter.selectedPosition
                    if (oldSelectedPosition != RecyclerView.NO_POSITION) {
                        adapter.selectedPosition = RecyclerView.NO_POSITION
                        adapter.notifyItemChanged(oldSelectedPosition)
                    }
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                }

                val listener = adapter.listener

                // The outline flag, the mode and the activity are read once from the adapter's
                // listener and steer every step below.
                val isEditOutline = listener.isEditOutline
                val mode = listener.mode
                val aActivity = listener.activity

                // Only colors of type 1 change the drawing. Any other type just updates the
                // selection.
                if (mColor.type == 1) {
                    if (isEditOutline) {
                        // OUTLINE GRADIENT
                        // check outline gradient
                        if (aActivity.getBinding().drawView.outlineGradientColors == null) {
                            // If the draw view has no outline gradient yet, it is first given the
                            // outline gradient adapter's currently selected color. This step is
                            // skipped when that adapter has nothing selected.
                            val aTempColor =
                                aActivity.colorAdapterOutlineGradient.getSelectedColor()?.color
                            if (aTempColor != null) {
                                aActivity.getBinding().drawView.setOutlineGradientColor(aTempColor)
                            }
                        }

                        val aColor = parseColorOrDefault(mColor.color)
                        // Modes 0 and 1 both set the slider to the parsed color and pass the mode
                        // as the second argument. Any other mode changes nothing after the seeding
                        // step above.
                        when (mode) {
                            0 -> {
                                aActivity.getBinding().colorSlider.setColor(
                                    aColor
                                )
                                aActivity.getBinding().drawView.setOutlineGradientColor(
                                    aColor,
                                    0
                                )
                            }

                            1 -> {
                                aActivity.getBinding().colorSlider.setColor(
                                    aColor
                                )
                                aActivity.getBinding().drawView.setOutlineGradientColor(
                                    aColor,
                                    1
                                )
                            }
                        }
                    } else {
                        // TEXT GRADIENT
                        // check text gradient
                        if (aActivity.getBinding().drawView.textGradientColor == null) {
                            // This is the text counterpart of the outline seeding: a missing text
                            // gradient is first set from the text gradient adapter's selected
                            // color, if there is one.
                            val aTempColor =
                                aActivity.colorAdapterTextGradient.getSelectedColor()?.color
                            if (aTempColor != null) {
                                aActivity.getBinding().drawView.setTextGradientColor(aTempColor)
                            }
                        }
                        val aColor = parseColorOrDefault(mColor.color)
                        // As with the outline, only modes 0 and 1 update the slider and the text
                        // gradient, using the mode as the second argument.
                        when (mode) {
                            0 -> {
                                aActivity.getBinding().colorSlider.setColor(
                                    aColor
                                )
                                aActivity.getBinding().drawView.setTextGradientColor(
                                    aColor,
                                    0
                                )
                            }

                            1 -> {
                                aActivity.getBinding().colorSlider.setColor(
                                    aColor
                                )
                                aActivity.getBinding().drawView.setTextGradientColor(
                                    aColor,
                                    1
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
