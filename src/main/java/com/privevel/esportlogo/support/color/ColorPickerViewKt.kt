/*
 * Draws a hue strip overlaid with a white-to-black shade and keeps the current colour as HSV in
 * hsv, which touches and setColor both rewrite before asking for a redraw. Every touch updates the
 * shared colorValue, but the listener hears only the lifted finger. onDraw turns hsv back into a
 * marker position by inverting the touch mapping.
 */
package com.privevel.esportlogo.support.color

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A colour field: hue runs left to right, white fades in towards the top and black towards the
 * bottom. A touch picks the colour under the finger and reports it to [listener].
 */
class ColorPickerViewKt(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var listener: ((Int) -> Unit)? = null
    private val hsv = floatArrayOf(0f, 1f, 1f)
    private val huePaint = Paint()
    private val shadePaint = Paint()
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Seven stops 60° apart end on red again, so the strip wraps; the shaders are rebuilt here
        // because they span the view's pixel size.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        huePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
        shadePaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(),
            intArrayOf(Color.WHITE, Color.TRANSPARENT, Color.BLACK), null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), huePaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shadePaint)
        // The marker sits where the current colour lies: y 0..0.5 is the white half, 0.5..1 the dark one.
        val y = if (hsv[1] < 1f) hsv[1] / 2 else 1 - hsv[2] / 2
        // A black ring only over light, pale colours, and a white one elsewhere.
        markerPaint.color = if (hsv[2] > 0.5f && hsv[1] < 0.5f) Color.BLACK else Color.WHITE
        canvas.drawCircle(hsv[0] / 360f * width, y * height, 8 * resources.displayMetrics.density, markerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0 || height == 0) return false
        val x = event.x.coerceIn(0f, width.toFloat()) / width
        // Coercion keeps a drag past the edges at the edge values.
        val y = event.y.coerceIn(0f, height.toFloat()) / height
        // The right edge gives 359.9 rather than 360.
        hsv[0] = x * 359.9f
        hsv[1] = if (y < 0.5f) y * 2 else 1f
        // E.g. y 0.25 gives saturation 0.5 and value 1, drawn back at 0.25; y 0.75 gives
        // saturation 1 and value 0.5, drawn at 1 - 0.25 = 0.75.
        hsv[2] = if (y < 0.5f) 1f else (1 - y) * 2
        colorValue = Color.HSVToColor(hsv)
        invalidate()
        if (event.action == MotionEvent.ACTION_UP) listener?.invoke(colorValue)
        return true
    }

    /** Moves the marker to [color]; the listener is not told. */
    fun setColor(color: Int) {
        // A colour with saturation below 1 places the marker by saturation alone, whatever its
        // value.
        Color.colorToHSV(color, hsv)
        colorValue = color
        invalidate()
    }

    /**
     * colorValue is shared by all pickers, so it holds the last pick from any of them.
     */
    companion object {
        /** The colour last picked or set. */
        @JvmField
        var colorValue = Color.WHITE
    }
}
