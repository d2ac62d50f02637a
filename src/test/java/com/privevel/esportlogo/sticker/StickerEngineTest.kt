/*
 * Renders the bundled logo templates through ADrawViewCapture and checks the pixels. Also tests
 * TextHandling's gradient parsing and fitting, MatrixHandling's hit test and centre snapping, and
 * a JSON export read back with Gson. Templates come from assets/templates/templates.json by
 * position: index 0 is the shield, 1 the star and 2 the orb. Reordering that file breaks these
 * assertions.
 */
package com.privevel.esportlogo.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privevel.esportlogo.support.json.LogoTemplate
import com.privevel.esportlogo.support.utils.Typefaces
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerEngineTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val typefaces = Typefaces()

    /**
     * Parses the file on every call, so a template changed by one test, as in the outline test, is
     * never seen by another.
     */
    private fun templates(): List<LogoTemplate> =
        context.assets.open("templates/templates.json").reader().use {
            Gson().fromJson(it, object : TypeToken<List<LogoTemplate>>() {}.type)
        }

    @Test
    fun captureDrawsEveryBundledTemplate() {
        val drawn = templates().map {
            // Each template is drawn into a 500 by 500 bitmap with the name TEAM. The !! fails the
            // test if any template gives null.
            ADrawViewCapture().initItemTemplateDirect(context, "", 500, 500, "TEAM", it, typefaces)!!
        }
        for (bitmap in drawn) {
            // Row-major copy with 500 ints per row, so pixel (x,y) is at index y*500 + x.
            val pixels = IntArray(500 * 500).also { bitmap.getPixels(it, 0, 500, 0, 0, 500, 500) }
            // artwork above, the logo name below y = 330
            assertTrue(pixels.take(500 * 300).count { Color.alpha(it) != 0 } > 10000)
            // take(500*300) covers rows 0..299 and drop(500*360) covers rows 360..499. Rows
            // 300..359 around the boundary are counted by neither.
            assertTrue(pixels.drop(500 * 360).count { Color.alpha(it) != 0 } > 500)
        }
        // artwork centre (100,100) lands at (250,165): the shield's fill, the star's even-odd hole
        assertEquals(Color.parseColor("#D32F2F"), drawn[0].getPixel(250, 165))
        assertEquals(0, Color.alpha(drawn[1].getPixel(250, 145)))
        // The orb must be greener at y = 60 than at y = 270, a top-to-bottom gradient.
        val orbTop = drawn[2].getPixel(250, 60)
        val orbBottom = drawn[2].getPixel(250, 270)
        assertTrue(Color.green(orbTop) > Color.green(orbBottom))
    }

    @Test
    fun gradientOutlineDrawsWithThreeColours() {
        val three = ADrawViewCapture().initItemTemplateDirect(context, "", 500, 500, "TEAM",
            templates()[1].apply { outlineColor = "#FFEB3B,#FF5722,#2196F3" }, typefaces)!!
        val blue = IntArray(500 * 500).also { three.getPixels(it, 0, 500, 0, 0, 500, 500) }
        // Only the outline's third colour is bluer than red.
        assertTrue(blue.any { Color.alpha(it) == 255 && Color.blue(it) > Color.red(it) })
    }

    @Test
    fun textGradientTakesAnyColourCountAndNarrowFitKeepsSize() {
        val text = TextHandling(context, "W".repeat(300), typefaces, 250f, 250f)
        text.setGradientColor("#FFEB3B,#FF5722,#2196F3")
        assertEquals(3, text.gradientColors.size)
        // The trailing comma leaves an empty second entry, which becomes Color.BLACK, so two
        // colours remain.
        text.setGradientColor("#FFEB3B,")
        assertArrayEquals(intArrayOf(Color.parseColor("#FFEB3B"), Color.BLACK), text.gradientColors)
        // Fitting into 100 px would take the size below 10, so it stays as drawn.
        text.updateInit(100)
        // textPaint.textSize is what is drawn, and it must still equal textSize after updateInit.
        assertEquals(text.textPaint.textSize, text.textSize, 0f)
    }

    @Test
    fun matrixHandlingHitTestFollowsRotationAndSnapsToCentreGuides() {
        // 100x50 moved to (100,100) and turned 90 degrees about that corner: covers x 50..100, y 100..200
        val turned = MatrixHandling(100f, 50f, Matrix().apply { setTranslate(100f, 100f); postRotate(90f, 100f, 100f) })
        assertTrue(turned.contains(floatArrayOf(75f, 150f)))
        // (150,125) lies inside the box before the turn (x 100..200, y 100..150), so a hit test
        // that ignored the rotation would wrongly pass here.
        assertFalse(turned.contains(floatArrayOf(150f, 125f)))

        // The centre is (247,350), 3 px from x = 250, so x snaps to 250 and its flag is true. y
        // stays 350 and its flag is false.
        val near = MatrixHandling(100f, 100f, Matrix().apply { setTranslate(197f, 300f) })
        assertArrayEquals(booleanArrayOf(true, false), near.constrainStickerSVG(250f, 500f))
        assertEquals(250f, near.getMappedCenterPoint().x, 0.001f)
        assertEquals(350f, near.getMappedCenterPoint().y, 0.001f)

        // The centre is (240,495), 10 px from x = 250, so nothing snaps. Together with the case
        // above, the snap reach is more than 3 px and less than 10.
        val far = MatrixHandling(100f, 100f, Matrix().apply { setTranslate(190f, 445f) })
        assertArrayEquals(booleanArrayOf(false, false), far.constrainStickerSVG(250f, 500f))
        assertEquals(240f, far.getMappedCenterPoint().x, 0.001f)
    }

    @Test
    fun exportJsonRoundTripsThroughGson() {
        val template = templates()[0]
        val capture = ADrawViewCapture()
        val first: Bitmap = capture.initItemTemplateDirect(context, "", 1000, 1000, "TEAM", template, typefaces)!!
        // Exports from the same capture that drew, at the same 1000 px size.
        capture.exportJson(context, 1000)

        val json = File(context.filesDir, "exported/shield.json").readText()
        val back = Gson().fromJson(json, LogoTemplate::class.java)
        assertEquals(1000f, back.canvas, 0f)
        assertEquals("shield.glsl", back.glsl)
        // At 1000 px the name's centre is (500,820), which is (250,410) at the 500 px size used
        // above, below the y = 330 boundary.
        assertEquals("{500.0,820.0}", back.textCenter)
        // Row-major 3x3 matrix with scale 2.5 and offset (250,80). Artwork point (100,100) maps to
        // (2.5*100+250, 2.5*100+80) = (500,330), twice the (250,165) checked at 500 px.
        assertEquals(listOf(2.5f, 0f, 250f, 0f, 2.5f, 80f, 0f, 0f, 1f), back.glslCenter!!.split(",").map { it.toFloat() })
        // Compared as a set, so the order in which the colours are written does not matter.
        assertEquals(setOf("#D32F2F", "#212121"), back.colors!!.toSet())
        val second = ADrawViewCapture().initItemTemplateDirect(context, "", 1000, 1000, "TEAM", back, typefaces)!!
        // Redrawing from the parsed JSON must give an identical bitmap, so the export keeps
        // everything that affects rendering.
        assertTrue(first.sameAs(second))
    }
}
