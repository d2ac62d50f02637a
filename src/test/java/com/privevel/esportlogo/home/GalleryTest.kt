/*
 * Tests the launch screen, the template gallery and the background task helper under Robolectric
 * with native graphics, so thumbnails are real bitmaps. Thumbnails are drawn off the main thread
 * and posted back, so tests run the main looper through waitFor. The list is laid out at a fixed
 * 320 by 4000 so that every cell is attached and can be read by child index. Ad behaviour is
 * checked through log lines under AppClass.TAG and the layoutAds visibility, both driven by
 * CustomAdManager preferences.
 */
package com.privevel.esportlogo.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.privevel.esportlogo.AppClass
import com.privevel.esportlogo.CustomAdManager
import com.privevel.esportlogo.R
import com.privevel.esportlogo.editing.EditingActivity
import com.privevel.esportlogo.launch.AppLicenceActivity
import com.privevel.esportlogo.support.json.LogoTemplate
import com.privevel.esportlogo.support.view.ThumbImageView
import com.privevel.kotlin.coroutine.AsyncTaskCoroutines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest {

    /** Runs the main looper until [done] holds; the drawing runs on a background thread. */
    private fun waitFor(done: () -> Boolean) {
        // 500 rounds of 20 ms give about ten seconds before the timeout error.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun openGallery(): Pair<TemplateActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewTemplate)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The tall exact size lays out every bundled template as a child, so the child index
        // matches the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 4000)
        return activity to list
    }

    /**
     * Reads the same templates.json asset the gallery lists, as the expected set.
     */
    private fun bundled(ctx: Context): Array<LogoTemplate> = ctx.assets.open("templates/templates.json").reader()
        .use { Gson().fromJson(it, Array<LogoTemplate>::class.java) }

    /**
     * Expects each child to be a ThumbImageView holding a BitmapDrawable, and throws otherwise.
     */
    private fun thumb(list: RecyclerView, i: Int): Bitmap =
        ((list.getChildAt(i) as ThumbImageView).drawable as BitmapDrawable).bitmap

    private fun drawnPixels(b: Bitmap): Int {
        val px = IntArray(b.width * b.height)
        b.getPixels(px, 0, b.width, 0, 0, b.width, b.height)
        // Counts pixels whose alpha, the top 8 bits of the ARGB int, is not zero.
        return px.count { it ushr 24 != 0 }
    }

    @Test
    fun launcherShowsLogoThenOpensGallery() {
        // At start the logo and progress show, and nothing is launched until LAUNCH_DELAY_MS of
        // looper time has passed.
        val launch = Robolectric.buildActivity(AppLicenceActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, launch.findViewById<View>(R.id.imageView)!!.visibility)
        assertEquals(View.VISIBLE, launch.findViewById<View>(R.id.progress_bar)!!.visibility)
        assertEquals(null, shadowOf(launch).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLicenceActivity.LAUNCH_DELAY_MS))
        assertEquals(TemplateActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun galleryListsEveryBundledTemplateDrawn() {
        val (activity, list) = openGallery()
        val bundled = bundled(activity)
        // Every bundled template has both an adapter row and a laid-out child.
        assertEquals(bundled.size, list.adapter!!.itemCount)
        assertEquals(bundled.size, list.childCount)
        for (i in bundled.indices) {
            assertTrue("cell $i blank", drawnPixels(thumb(list, i)) > 0)
            // Every background but the transparent one (type 0) is painted, images included.
            val bg = list.getChildAt(i).background
            if (bundled[i].backgroundType != 0)
                // A painted background is either a ColorDrawable or a BitmapDrawable with a
                // bitmap; any other kind fails the cast.
                assertTrue("cell $i bare", bg is ColorDrawable || (bg as BitmapDrawable).bitmap != null)
        }
        // Loading done: the progress and its hint are faded out.
        waitFor { activity.findViewById<View>(R.id.progress_loading)!!.alpha == 0f }
        assertEquals(0f, activity.findViewById<View>(R.id.textViewHint)!!.alpha)
    }

    @Test
    fun newLogoNameIsDrawn() {
        val (activity, list) = openGallery()
        // The first thumbnail before renaming, compared later to see that it was redrawn.
        val before = thumb(list, 0)
        activity.findViewById<View>(R.id.textViewLogoName)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = findEditText(dialog.window!!.decorView)!!
        // The dialog opens filled with a new LogoTemplate's default name, and the padded input
        // must be trimmed.
        assertEquals(LogoTemplate().yourName, input.text.toString())
        input.setText("  Wolves  ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Wolves", activity.findViewById<TextView>(R.id.textViewLogoName)!!.text.toString())
        // Each round lays the list out again so rebound cells show the redrawn thumbnail, until it
        // differs from the old one.
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 320, 4000)
            !thumb(list, 0).sameAs(before)
        }
        assertTrue(drawnPixels(thumb(list, 0)) > 0)
    }

    @Test
    fun tapOpensEditorWithTemplateAndAsksForInterstitial() {
        val (activity, list) = openGallery()
        // The log is cleared so only lines from this tap are counted.
        ShadowLog.clear()
        list.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EditingActivity::class.java.name, intent.component!!.className)
        // The template travels as a parcelable under _template_, matches both the first bundled
        // template and selectedTemplate, and keeps the default name.
        val template = intent.getParcelableExtra<LogoTemplate>("_template_")
        assertNotNull(template)
        assertEquals(bundled(activity)[0].glsl, template!!.glsl)
        assertEquals(activity.selectedTemplate!!.glsl, template.glsl)
        assertEquals(LogoTemplate().yourName, template.yourName)
        assertTrue(intent.hasExtra("inset_top") && intent.hasExtra("inset_bottom"))
        // Flags absent: an interstitial is requested, and with no ad server its failure is logged.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one line under the app tag, from the failed interstitial request.
        assertEquals(1, ShadowLog.getLogsForTag(AppClass.TAG).size)
    }

    @Test
    fun adsFollowPreferencesAndFailedBannerHidesItsSlot() {
        // Both flags are false and committed before the activity starts, so they apply from
        // creation.
        CustomAdManager.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("show_home", false).putBoolean("show_all", false).commit()
        val (activity, list) = openGallery()
        // The banner slot is hidden, a tap still opens the editor, and no ad line is logged.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutAds)!!.visibility)
        ShadowLog.clear()
        list.getChildAt(0).performClick()
        assertNotNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowLog.getLogsForTag(AppClass.TAG).isNotEmpty())
    }

    @Test
    fun backgroundTaskCancelledWhileRunningReportsCancel() {
        val events = mutableListOf<String>()
        val release = CountDownLatch(1)
        // doInBackground blocks on the latch, so the cancel is sure to arrive while it runs.
        val running = object : AsyncTaskCoroutines<Void, Void, String>() {
            override fun doInBackground(vararg params: Void?): String { release.await(); return "done" }
            override fun onPostExecute(result: String) { events += "post" }
            override fun onCancelled(result: String?) { events += "cancelled" }
        }
        // Cancelled while doInBackground runs: onCancelled follows once it returns.
        running.execute()
        // About a second of idling and sleeping lets the task reach its background step before the
        // cancel.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        running.cancel(true)
        release.countDown()
        waitFor { events.isNotEmpty() }
        // Extra rounds give onPostExecute a chance to add "post", which must not happen.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("cancelled"), events)
    }

    /**
     * A depth-first search for the first EditText in the dialog's view tree.
     */
    private fun findEditText(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEditText(v.getChildAt(it)) }
        else -> null
    }
}
