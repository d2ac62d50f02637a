/*
 * Makes the activity draw behind the system bars, then pads its layout so content stays clear of
 * them. On API 30 and above, the system bar insets are read once from the current window metrics.
 * The sides go to root, the top to topView, and the bottom plus bottomOffset to bottomView as
 * padding or margin, and then onApply receives the top and bottom values. Below API 30, the work
 * goes to an insets listener on root instead.
 */
package com.privevel.esportlogo.support.ex

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.callbacks.MultiPurposeListener
import com.google.android.material.color.MaterialColors
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.BaseActivity
import app.insets.InsetsPaddingListener
import app.insets.NavBarTintRunnable

/**
 * Draws the activity edge to edge and applies the system bar insets to [root], [topView] and [bottomView].
 */
fun BaseActivity.setupEdgeToEdge(
    root: ViewGroup,
    topView: ViewGroup,
    bottomView: View,
    bottomOffset: Int = 0,
    usePadding: Boolean = true,
    onApply: ((Int, Int) -> Unit)? = null
) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    enableEdgeToEdge()

    // getInsetsIgnoringVisibility reports bar sizes even while the bars are hidden, so the padding
    // does not depend on current visibility.
    if (Build.VERSION.SDK_INT >= 30) {
        val metrics = windowManager.currentWindowMetrics
        val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        val leftMargin = insets.left
        val rightMargin = insets.right
        root.setPadding(
            leftMargin,
            root.paddingTop,
            rightMargin,
            root.paddingBottom
        )
        topView.setPadding(topView.paddingLeft,insets.top,topView.paddingRight,topView.paddingBottom)
        if (usePadding) {
            bottomView.setPadding(
                bottomView.paddingLeft,
                bottomView.paddingTop,
                bottomView.paddingRight,
                insets.bottom + bottomOffset
            )
        } else {
            // The cast throws if bottomView's layout params are not MarginLayoutParams, and
            // reassigning them makes the new margin take effect.
            val lp = bottomView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = insets.bottom + bottomOffset
            bottomView.layoutParams = lp
        }
        ViewCompat.setOnApplyWindowInsetsListener(root, MultiPurposeListener(3))
        // The view tag keeps the applied bottom amount; for example, a 48 px bar with bottomOffset
        // 16 stores 64.
        bottomView.tag = insets.bottom + bottomOffset
        val navigationBarColor = MaterialColors.getColor(root, R.attr.colorSurface)
        val rootView = window.decorView
        try {
            // The tint runnable runs on the main looper 200 ms later, and any exception thrown
            // while posting it is discarded.
            Handler(Looper.getMainLooper()).postDelayed(
                NavBarTintRunnable(rootView, navigationBarColor, 1),
                200
            )
        } catch (ignored: Exception) {}
        onApply?.invoke(insets.top, insets.bottom)
    }  else {
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsPaddingListener(root,topView, usePadding, bottomView, bottomOffset, onApply, this))
        // The listener only hears a dispatch, so the root asks for one whenever it attaches.
        root.addOnAttachStateChangeListener(AttachRequestInsetsListener())
    }
}
