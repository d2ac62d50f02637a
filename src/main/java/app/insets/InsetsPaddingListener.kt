/*
 * Applies system window insets to a screen. The left and right insets pad the header, the top
 * inset pads the container, and the bottom inset plus a fixed offset goes to the footer. The
 * optional callback gets the top and bottom values. A task is then posted to the main thread with
 * a 200 ms delay, passing the decor view and the header's surface color.
 */
package app.insets

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.color.MaterialColors
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.BaseActivity

class InsetsPaddingListener(@JvmField val header: View, @JvmField val container: ViewGroup, @JvmField val push: Boolean,@JvmField val footer: View,
    @JvmField val offset: Int, @JvmField val callback: Function2<Int, Int, Unit>?,@JvmField val activity: BaseActivity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 519 is the inset type mask
        val ins = insets.getInsets(519)
        val top = ins.top
        val bottom = ins.bottom
        val left = ins.left
        val right = ins.right
        header.setPadding(left, header.paddingTop, right, header.paddingBottom)
        container.setPadding(container.paddingLeft, top, container.paddingRight, container.paddingBottom)
        if (push)
            // With push, the bottom space becomes footer padding; otherwise it becomes a bottom
            // margin. For example, a 48 px bottom inset and an offset of 16 give 64.
            footer.setPadding(footer.paddingLeft, footer.paddingTop, footer.paddingRight, bottom + offset)
        else {
            val params = footer.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottom + offset
            footer.layoutParams = params
        }
        // The tag keeps the same total so it can be read back from the footer later.
        footer.tag = offset + bottom
        callback?.invoke(top, bottom)

        val decorView = activity.window.decorView
        val color = MaterialColors.getColor(header, R.attr.colorSurface)
        try {
            Handler(Looper.getMainLooper()).postDelayed(
                NavBarTintRunnable(decorView, color, 1), 200L)
        } catch (e: Exception) {
        }

        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
