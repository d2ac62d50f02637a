/*
 * Covers the editor's text tools under Robolectric: opening a template, editing the title,
 * choosing a font, setting colours and gradients, curve, spacing and rotation, and the JSON export
 * round trip. Each test opens a fresh editor through the Editor helpers and opens a tab and a
 * panel button before picking rows or dragging sliders, because those views act on the panel
 * shown. Results are read from the draw view's logoTemplate, its live typeface and gradient state,
 * and rendered pixels.
 */
package com.privevel.esportlogo.editing

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.privevel.esportlogo.R
import com.privevel.esportlogo.color.TextGradientAdapter
import com.privevel.esportlogo.editing.Editor.click
import com.privevel.esportlogo.editing.Editor.drag
import com.privevel.esportlogo.editing.Editor.open
import com.privevel.esportlogo.editing.Editor.pixels
import com.privevel.esportlogo.editing.Editor.row
import com.privevel.esportlogo.editing.Editor.template
import com.privevel.esportlogo.editing.Editor.waitFor
import com.privevel.esportlogo.fonts.FontAdapter
import com.privevel.esportlogo.support.bean.ColorK
import com.privevel.esportlogo.support.json.LogoTemplate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditorTextTest {

    @Test
    fun templateOpensInTheCanvas() {
        val view = open().getBinding().drawView
        // The default template uses Oswald-Bold, and its scale is the view width over 1000, so a
        // design 1000 units wide fills the view.
        assertEquals("Oswald-Bold.ttf", view.logoTemplate!!.textFont)
        assertEquals(view.width / 1000f, view.logoTemplate!!.templateScale, 0.001f)
        val bitmap = pixels(view)
        val background = Color.parseColor("#263238")
        assertEquals(background, bitmap.getPixel(1, 1))
        var drawn = 0
        // One pixel is sampled per 4 by 4 block, so a 400 by 400 view gives 10000 samples, and
        // more than 500 of them must differ from the background.
        for (x in 0 until bitmap.width step 4) for (y in 0 until bitmap.height step 4) if (bitmap.getPixel(x, y) != background) drawn++
        assertTrue("artwork and text drawn: $drawn", drawn > bitmap.width * bitmap.height / 16 / 20)
    }

    @Test
    fun titleOfOneToFiftyCharactersAfterTrimIsApplied() {
        val b = open().getBinding()
        // Each call reopens the text tab and the edit panel, fills the dialog and confirms; the
        // dialog must close even when the text is rejected.
        fun enter(text: String): String? {
            click(b.buttonTextTab)
            click(b.textPanel7Button)
            click(b.buttonEdit)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.text_input)!!.setText(text)
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
            assertFalse(dialog.isShowing)
            return b.drawView.logoTemplate!!.yourName
        }
        // Text trimmed to 1 to 50 chars is applied, while blank input or 51 chars keeps the
        // previous title; padded 50-char input passes because trimming comes first.
        assertEquals("Team One", enter("  Team One  "))
        assertEquals("Team One", enter("   "))
        assertEquals("Team One", enter("x".repeat(51)))
        assertEquals("y".repeat(50), enter(" " + "y".repeat(50) + " "))
    }

    @Test
    fun fontChoiceChangesTypefaceAndTemplateFont() {
        val a = open()
        val b = a.getBinding()
        click(a.requireViewById(R.id.button_font_tab))
        // The font list fills asynchronously, and more than 100 rows means it has loaded.
        waitFor { (b.rcTextFonts.adapter?.itemCount ?: 0) > 100 }
        val before = b.drawView.typeface
        row(b.rcTextFonts, 2)
        val holder = b.rcTextFonts.findViewHolderForAdapterPosition(2) as FontAdapter.ItemHolder
        assertEquals("Deathe Maach NCV.otf", b.drawView.logoTemplate!!.textFont)
        // The canvas must use the very Typeface object shown in the row, not just an equal one.
        assertSame(holder.binding.textFont.typeface, b.drawView.typeface)
        assertNotSame(before, b.drawView.typeface)
    }

    @Test
    fun textColourAndStrokeReachTheTemplate() {
        val b = open().getBinding()
        val template = b.drawView.logoTemplate!!
        // The lists hold the artwork's colours, then the presets black, white, grey, red.
        val red = b.drawView.getColorList().size + 3
        click(b.buttonTextTab)
        click(b.textColorButton)
        row(b.textColorList, red)
        assertEquals("#EF3331", template.textColor)
        // Panel 2 holds the stroke colour list, where the same index picks red.
        click(b.textPanel2Button)
        row(b.strokeColorList, red)
        assertEquals("#EF3331", template.textStrokeColor)
        // Stroke width is the dragged value times 100, within 0.5.
        assertEquals(drag(b.sliderTextStrokeWidth, 0.5f) * 100, template.textStrokeSize, 0.5f)
    }

    @Test
    fun textGradientAngleAndStopReachTheText() {
        val a = open()
        val b = a.getBinding()
        click(b.buttonTextTab)
        click(b.textGradientButton)
        // Row 0 of the text gradient list is #D32F2F to black, and the end swatch's tag holds
        // black as a string.
        row(b.rcViewGradient, 0)
        assertArrayEquals(intArrayOf(Color.parseColor("#D32F2F"), Color.BLACK), b.drawView.textGradientColor)
        assertEquals(Color.BLACK, Color.parseColor(b.textGradientEnd.tag as String))
        // 0.26 of the angle track gives exactly 90 degrees.
        drag(b.textGradientAngleSlider, 0.26f)
        assertEquals(90f, b.drawView.getGradientAngle(), 0f)
        // Tapping the start stop opens the colour picker, and row 3 of the extra colours, white,
        // replaces only the start colour.
        click(b.textGradientStart)
        assertTrue(a.isGradientPanelOpen)
        row(b.rcTextExtraColor, 3)
        assertArrayEquals(intArrayOf(Color.WHITE, Color.BLACK), b.drawView.textGradientColor)
        // A whole code pasted into the hex field is taken; a letter that is not hex is not.
        val hex = a.requireViewById<EditText>(R.id.edit_text_hex)
        hex.setText("#FF8800")
        assertArrayEquals(intArrayOf(Color.parseColor("#FF8800"), Color.BLACK), b.drawView.textGradientColor)
        // Input that is not hex is cleared from the field and leaves the gradient at #FF8800.
        hex.setText("#O")
        assertEquals("", hex.text.toString())
        click(b.buttonCloseColorPicker)
        assertFalse(a.isGradientPanelOpen)
        // After the picker closes, the start swatch's tint shows the colour last applied.
        assertEquals(Color.parseColor("#FF8800"), b.textGradientStart.backgroundTintList!!.defaultColor)
    }

    @Test
    fun reboundSwatchIsNotOverwrittenByAnEarlierImageLoad() {
        val a = open()
        // A separate adapter sharing the activity's listener, bound twice to one holder: first a
        // blank swatch, then a two-colour gradient of type 6.
        val adapter = TextGradientAdapter(a.colorAdapterTextGradient.listener)
        adapter.colors += listOf(ColorK(0, ""), ColorK(6, "#FF0000,#0000FF"))
        val holder = adapter.onCreateViewHolder(a.getBinding().rcViewGradient, 0)
        val size = View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY)
        holder.itemView.measure(size, size)
        holder.itemView.layout(0, 0, 48, 48)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // About 50 rounds of idling and sleeping let any late load from the first bind arrive, and
        // the drawable from the second bind must remain.
        val gradient = holder.binding.image.drawable
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertSame(gradient, holder.binding.image.drawable)
    }

    @Test
    fun curveSpacingAndRotationReachTheTemplate() {
        val b = open().getBinding()
        val template = b.drawView.logoTemplate!!
        click(b.buttonTextTab)
        click(b.textPanel4Button)
        // Curve follows the slider value directly, within 0.02.
        assertEquals(drag(b.sliderTextCurve, 0.8f), template.textCurve, 0.02f)
        click(b.textPanel5Button)
        assertEquals(drag(b.sliderTextLetterSpacing, 0.9f), template.letterSpacing, 0.02f)
        // Letter spacing equals the slider value at 0.9 but a quarter of it at 0.2, so the mapping
        // differs across the range.
        assertEquals(drag(b.sliderTextLetterSpacing, 0.2f) / 4, template.letterSpacing, 0.02f)
        click(b.textPanel6Button)
        drag(b.sliderTextRotation, 0.75f)
        // Three quarters of the rotation track give 90 degrees, within 1.
        assertEquals(90f, template.textAngle, 1f)
    }

    @Test
    fun exportedJsonReadsBackToTheSameDesign() {
        // template(1) has a gradient outline and text, a 90-degree text gradient, curve 0.1 and
        // swapped layers, and each must survive export and a Gson read.
        val view = open(template(1)).getBinding().drawView
        val json = view.exportJson(false, arrayListOf(), arrayListOf())
        val back = Gson().fromJson(json, LogoTemplate::class.java)
        assertEquals(6, back.outlineType)
        assertEquals("#FFEB3B,#FF5722", back.outlineColor)
        assertEquals("#FFEB3B,#FF5722", back.textGradient)
        assertEquals(90f, back.textGradientAngle, 0f)
        assertEquals(0.1f, back.textCurve, 0f)
        assertTrue(back.isSwap)
        // Opening the read-back template and exporting again must give the identical string.
        assertEquals(json, open(back).getBinding().drawView.exportJson(false, arrayListOf(), arrayListOf()))
    }
}
