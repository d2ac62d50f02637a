/*
 * Requests a fresh window insets dispatch each time the listened view attaches to a window.
 */
package com.privevel.esportlogo.support.ex

import android.view.View

internal class AttachRequestInsetsListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
