/*
 * Image view that can measure itself as a square and sets its background from a scaled bitmap file
 * or a colour string. The constructor reads measureMode from XML attributes and derives thumbSize
 * from the screen width, and onMeasure and loadBackground read these fields later.
 */
package com.privevel.esportlogo.support.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.privevel.esportlogo.R
import com.privevel.esportlogo.support.ex.dpToPx
import com.privevel.esportlogo.support.ex.loadScaledBitmap
import com.privevel.esportlogo.support.ex.parseColorOrDefault

class ThumbImageView : ShapeableImageView {
    // 0: square sized by width, 1: square sized by height, otherwise default measuring
    private var measureMode = -1;
    var thumbSize = 300

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, 0){
        // If reading the attributes throws, the trace is printed and measureMode stays -1, so
        // default measuring is used.
        try {
            context.obtainStyledAttributes(attrs,
                R.styleable.ThumbImageView,
                0, 0).run {
                measureMode = getInt(R.styleable.ThumbImageView_measureMode, -1)
                recycle()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Half of the screen width less 48.dpToPx: with 1080 px and 144, thumbSize is 468.
        thumbSize = (context.resources.displayMetrics.widthPixels - 48.dpToPx(context)) / 2
    }

    fun loadBackground(absolutePath: String?, type: Int, ratio: Float){
        // A null path yields a BitmapDrawable without a bitmap, and type 2 with ratio -1 passes
        // thumbSize in place of the ratio.
        background = BitmapDrawable(resources, absolutePath?.let { loadScaledBitmap(type, it, thumbSize,
            if (type == 2 && ratio == -1f) thumbSize.toFloat() else ratio) })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (measureMode == 0)
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        else if (measureMode == 1)
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setBackgroundColor(colorString: String?){
        setBackgroundColor(colorString.parseColorOrDefault())
    }
}
