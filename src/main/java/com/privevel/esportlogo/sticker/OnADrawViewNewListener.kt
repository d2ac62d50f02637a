/*
 * Implementers must handle both events; the typeface passed with a double tap may be null.
 */
package com.privevel.esportlogo.sticker

import android.graphics.Typeface

/**
 * Events of [ADrawViewNew]: a text rotation by a pinch, and a double tap on the canvas.
 */
interface OnADrawViewNewListener {
    fun onTextAngleChanged(angle: Float)

    fun onDoubleTap(typeface: Typeface?)
}
