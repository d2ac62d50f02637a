/*
 * Helpers that drive the editor on the main looper. open builds EditingActivity with a template
 * and waits for its draw view to take it. click, row, drag and touch feed views input and idle the
 * looper so the effects land before returning, and pixels captures a view as drawn.
 */
package com.privevel.esportlogo.editing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.privevel.esportlogo.support.json.LogoTemplate
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens the editor the way the gallery does, and works its views as a user would. */
object Editor {
    /**
     * Read on every use, so it follows the current application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Bundled templates: 0 colour background, 1 radial + outline gradient, 2 linear, 3 image. */
    fun template(index: Int): LogoTemplate = Gson().fromJson(
        app.assets.open("templates/templates.json").reader().readText(), Array<LogoTemplate>::class.java)[index]

    fun open(template: LogoTemplate = template(0)): EditingActivity {
        val intent = Intent(app, EditingActivity::class.java).putExtra("_template_", template)
            .putExtra("inset_top", 0).putExtra("inset_bottom", 0)
        val activity = Robolectric.buildActivity(EditingActivity::class.java, intent).setup().get()
        // Returns only once the draw view holds a template.
        waitFor { activity.getBinding().drawView.logoTemplate != null }
        return activity
    }

    fun waitFor(done: () -> Boolean) {
        // 500 rounds of 20 ms looper time and 20 ms real sleep, about 10 s of looper time, then an
        // AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun click(view: View) {
        // Idling first runs pending layout and posts, and idling after runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps row [position] of [list], scrolling it into view first. */
    fun row(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // The holder exists only once the scroll has laid the row out.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Touches [slider] at [fraction] of its track; returns the value that gives. */
    fun drag(slider: Slider, fraction: Float): Float {
        shadowOf(Looper.getMainLooper()).idle()
        // E.g. fraction 0.5 on a 0..100 slider touches mid-track and returns 50; the value is
        // computed, not read back, so step snapping is not reflected.
        val x = slider.trackSidePadding + fraction * slider.trackWidth
        // Down and up at one point make a tap.
        touch(slider, x to slider.height / 2f, x to slider.height / 2f)
        return slider.valueFrom + fraction * (slider.valueTo - slider.valueFrom)
    }

    /** A one-finger gesture through the given points: down at the first, up at the last. */
    fun touch(view: View, vararg points: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // Events come 50 ms apart: down at the start, then one move per later point.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50L, action, x, y, 0))
        }
        val (x, y) = points.last()
        // Up comes 50 ms after the last point, at that point.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + points.size * 50L, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The view must be laid out, since createBitmap rejects a zero width or height.
     */
    fun pixels(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
