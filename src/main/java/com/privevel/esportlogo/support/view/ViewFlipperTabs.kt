package com.privevel.esportlogo.support.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The editor's bottom area: child 0 holds the tab buttons, the other children are their panels.
 */
class ViewFlipperTabs(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs)
