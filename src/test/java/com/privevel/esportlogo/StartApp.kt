/*
 * Drives the app through its launch chain under Robolectric: each pass builds the current
 * activity, waits until it starts the next one, saves a screenshot and follows the started intent.
 */
package com.privevel.esportlogo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start command (see README): starts the launcher activity that the manifest names, lets the launch
 * go on from screen to screen, and leaves a PNG of each screen it reaches in the folder `screens.dir`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Falls back to target/screens when the property is unset.
        val folder = File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screen = 0
        // Stops when a screen starts nothing, or after five screens.
        while (intent != null && screen < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            // Up to 50 rounds of 100 ms looper time plus 100 ms real time, about 5 s per screen;
            // the 1000 ms launch delay needs about ten rounds.
            for (step in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
                next = shadowOf(activity).nextStartedActivity
                if (next != null) break
            }
            val root = activity.window.decorView
            // createBitmap rejects a zero size, so a window that was never laid out still gives a
            // 1 x 1 image.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // E.g. 1-AppLicenceActivity.png for the first screen.
            val file = File(folder, "${++screen}-${type.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen $screen: ${type.name} -> $file")
            intent = next
        }
    }
}
