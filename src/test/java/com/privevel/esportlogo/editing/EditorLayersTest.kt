/*
 * Drives the logo editor under Robolectric through the Editor helpers, which tap tabs, pick list
 * rows, drag sliders and touch the canvas. Each choice is then checked in the shared logo
 * template, in the draw view's state or its exported JSON, and in rendered pixels. Every test
 * opens its own editor, so no state passes between tests. Within a test, a row or slider acts on
 * the panel opened by the click just before it, so the order of steps matters.
 */
package com.privevel.esportlogo.editing

import android.graphics.Color
import com.google.gson.JsonParser
import com.privevel.esportlogo.editing.Editor.app
import com.privevel.esportlogo.editing.Editor.click
import com.privevel.esportlogo.editing.Editor.drag
import com.privevel.esportlogo.editing.Editor.open
import com.privevel.esportlogo.editing.Editor.pixels
import com.privevel.esportlogo.editing.Editor.row
import com.privevel.esportlogo.editing.Editor.template
import com.privevel.esportlogo.editing.Editor.touch
import com.privevel.esportlogo.editing.Editor.waitFor
import com.privevel.esportlogo.sticker.ADrawViewNew
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorLayersTest {

    @Test
    fun outlineColourGradientAngleAndSize() {
        val b = open().getBinding()
        val template = b.drawView.logoTemplate!!
        click(b.buttonOutlineTab)
        // The outline list starts with the draw view's own colours, so size + 3 lands on the
        // fourth preset, expected to store #EF3331.
        row(b.outlineColorList, b.drawView.getColorList().size + 3)
        assertEquals("#EF3331", template.outlineColor)
        // drag returns the value it set, and the template keeps that value scaled by 100, to
        // within half a unit.
        assertEquals(drag(b.sliderOutlineSize, 0.5f) * 100, template.outlineSize, 0.5f)
        // The second sub-menu button flips the outline panel to child 1, the page that holds the
        // gradient list.
        click(b.subMenuSecondButton)
        assertEquals(1, b.subMenuFlipper.displayedChild)
        row(b.outlineGradientColorList, 1)
        // Row 1 of the gradient list is #D32F2F to black, and the end swatch's tag holds the end
        // colour as a parseable string.
        assertArrayEquals(intArrayOf(Color.parseColor("#D32F2F"), Color.BLACK), b.drawView.outlineGradientColors)
        assertEquals(Color.BLACK, Color.parseColor(b.outlineGradientEnd.tag as String))
        // The expected 180 at 0.49 of the track depends on the angle slider's range and step, so
        // changing either moves this value.
        drag(b.sliderOutlineGradientAngle, 0.49f)
        assertEquals(180f, b.drawView.getOutlineAngleGradientShader(), 0f)
        // Choosing a gradient outline shows in the export as outline_type 6.
        assertEquals(6, json(b.drawView).get("outline_type").asInt)
    }

    @Test
    fun gradientOutlineOfThreeColoursDrawsWithoutArtwork() {
        // With a GLSL file that does not exist there is no artwork, and the three-part colour
        // string must still split into three gradient stops.
        val b = open(template(1).apply { glsl = "missing.glsl"; outlineColor = "#FFEB3B,#FF5722,#2196F3" }).getBinding()
        assertEquals(3, b.drawView.outlineGradientColors!!.size)
        // The text and its outline are drawn over the background.
        val bitmap = pixels(b.drawView)
        // Passes if any pixel down the centre column has a red channel above 200, so one drawn row
        // is enough.
        assertTrue((0 until bitmap.height).any { Color.red(bitmap.getPixel(bitmap.width / 2, it)) > 200 })
    }

    @Test
    fun eachBackgroundKindReachesTemplateAndPixels() {
        val b = open().getBinding()
        val template = b.drawView.logoTemplate!!
        click(b.buttonBackgroundTab)
        // Row 0 gives background type 0 and row 1 a solid colour, type 1, which must then fill the
        // corner pixel.
        row(b.rcBackgroundColor, 0)
        assertEquals(0, template.backgroundType)
        row(b.rcBackgroundColor, 1)
        assertEquals(1, template.backgroundType)
        assertEquals(Color.parseColor("#D32F2F"), pixels(b.drawView).getPixel(1, 1))

        // In gradient mode the same row 1 gives type 2 and stores both stops as one
        // comma-separated string.
        click(b.backgroundGradientButton)
        row(b.rcBackgroundColor, 1)
        assertEquals(2 to "#D32F2F,#000000", template.backgroundType to template.background)
        // Near the middle of its range the radius snaps to the middle.
        drag(b.backgroundGradientLayout, 0.51f)
        // A radial gradient centred on the canvas yields the same colour at opposite corners, as
        // the next lines check.
        assertEquals(b.backgroundGradientLayout.valueTo / 2, template.backgroundGradientRadius, 0f)
        val radial = pixels(b.drawView)
        assertEquals(radial.getPixel(1, 1), radial.getPixel(radial.width - 2, radial.height - 2))
        // The label switches to a linear gradient, type 6, where the same slider sets an angle,
        // and 0.24 of the track gives 90.
        click(b.backgroundGradientLabel)
        assertEquals(6, template.backgroundType)
        drag(b.backgroundGradientLayout, 0.24f)
        assertEquals(90f, template.backgroundGradientRadius, 0f)
        val linear = pixels(b.drawView)
        // At 90 degrees the colour changes from top to bottom, so the top-left and bottom-left
        // pixels differ.
        assertTrue(linear.getPixel(1, 1) != linear.getPixel(1, linear.height - 2))

        // In image mode row 1 names a file, which must be copied into filesDir, and pixels are
        // polled because the image appears only after loading.
        click(b.backgroundImageButton)
        row(b.rcBackgroundColor, 1)
        assertEquals(3 to "bg_maroon.png", template.backgroundType to template.background)
        assertTrue(File(app.filesDir, "bg_maroon.png").exists())
        waitFor { Color.red(pixels(b.drawView).getPixel(1, 1)) > 0x40 }
    }

    @Test
    fun swapFlipsTheLayerOrder() {
        val b = open().getBinding()
        val template = b.drawView.logoTemplate!!
        // Points are in the 1000-unit design scaled to the view, so 500 is the horizontal centre
        // and 820 the text's height.
        val x = 500 * template.templateScale
        // The text is dragged onto the artwork, so the order shows.
        touch(b.drawView, x to 820 * template.templateScale, x to 600 * template.templateScale, x to 420 * template.templateScale)
        val before = pixels(b.drawView)
        click(b.btnSwap)
        assertTrue(template.isSwap)
        // Swapping must change the drawn pixels, and a second tap sets isSwap back to false.
        assertFalse(before.sameAs(pixels(b.drawView)))
        click(b.btnSwap)
        assertFalse(template.isSwap)
    }

    @Test
    fun dragOnCanvasMovesBothAndDragOnTextMovesText() {
        val view = open().getBinding().drawView
        val scale = view.logoTemplate!!.templateScale
        // text_center is a braced x,y pair and glsl_center a comma list, of which entries 2 and 5
        // are compared as the artwork's position.
        fun centres() = json(view).let {
            val text = it.get("text_center").asString.trim('{', '}').split(",").map { v -> v.toFloat() }
            val art = it.get("glsl_center").asString.split(",").map { v -> v.trim().toFloat() }
            listOf(text[0], text[1], art[2], art[5])
        }
        val start = centres()
        // A drag from (2,2), off the text, ends 20 right and 30 down, and both text and artwork
        // must move by that offset.
        touch(view, 2f to 2f, 12f to 12f, 22f to 32f)
        val moved = centres()
        assertEquals(listOf(20, 30, 20, 30), moved.zip(start).map { (m, s) -> Math.round(m - s) })
        // This is the text centre plus the first drag's offset, so the second touch starts on the
        // moved text.
        val textX = 500 * scale + 20
        val textY = 820 * scale + 30
        touch(view, textX to textY, textX + 15 to textY, textX + 30 to textY - 10)
        val after = centres()
        // The second drag nets +30 in x and -10 in y, applied to the text only, while the artwork
        // x stays exactly where it was.
        assertEquals(moved[0] + 30, after[0], 1f)
        assertEquals(moved[1] - 10, after[1], 1f)
        assertEquals(moved[2], after[2], 0f)
    }

    @Test
    fun backClosesThePanelThenLeaves() {
        val a = open()
        val b = a.getBinding()
        click(b.buttonOutlineTab)
        // The first back press only closes the open tool panel, returning the tab flipper to child
        // 0.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, b.mainViewFlipperTabs.displayedChild)
        assertFalse(a.isFinishing)
        // The toolbar back button then finishes the activity.
        click(b.buttonBack)
        assertTrue(a.isFinishing)
    }

    /**
     * Exports with empty extra lists and parses the string into a JsonObject so that single fields
     * can be read.
     */
    private fun json(view: ADrawViewNew) =
        JsonParser.parseString(view.exportJson(false, arrayListOf(), arrayListOf())).asJsonObject
}
