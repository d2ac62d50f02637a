/*
 * Opens PreviewActivity with a saved file's Uri and a flag for image or PDF, then checks what it
 * shows and the intents its buttons send. Two shadows replace PdfRenderer and its Page. The
 * renderer records the descriptor it is given in the companion's opened field, and each page
 * render fills the bitmap with PAGE. A PDF preview can therefore be recognised by colour, and the
 * test can check that the descriptor was closed.
 */
package com.privevel.esportlogo.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import com.privevel.esportlogo.R
import com.privevel.esportlogo.editing.PreviewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PreviewActivityTest.PdfRendererShadow::class, PreviewActivityTest.PdfPageShadow::class])
class PreviewActivityTest {

    // Robolectric has no PDF engine (PdfDocument and PdfRenderer are native no-ops there), so
    // the system renderer stands in: it paints every page it is given in PAGE.
    @Implements(PdfRenderer::class)
    class PdfRendererShadow {
        /**
         * The real renderer object, passed on to each new Page it opens.
         */
        @RealObject lateinit var real: PdfRenderer
        /**
         * The constructor only records the descriptor, so no PDF is parsed and the file's bytes
         * only need to be readable.
         */
        @Implementation fun __constructor__(input: ParcelFileDescriptor) { opened = input }
        /**
         * Closing the renderer closes the recorded descriptor, which the PDF test then checks is
         * no longer valid.
         */
        @Implementation fun close() = opened!!.close()
        @Implementation fun openPage(index: Int): PdfRenderer.Page = Shadow.newInstance(
            PdfRenderer.Page::class.java,
            arrayOf(PdfRenderer::class.java, Int::class.javaPrimitiveType), arrayOf(real, index)
        )
    }

    @Implements(PdfRenderer.Page::class)
    class PdfPageShadow {
        /**
         * Building a page does nothing, and render fills the whole target bitmap with PAGE,
         * ignoring clip and transform.
         */
        @Implementation fun __constructor__(renderer: PdfRenderer, index: Int) {}
        @Implementation fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = bitmap.eraseColor(PAGE)
        @Implementation fun close() {}
    }

    private val app = RuntimeEnvironment.getApplication()

    // A file saved below Q: shared storage, handed on as a file Uri.
    private fun saved(name: String, bytes: ByteArray): Uri {
        // Writes under Documents in external storage, creating the folder first.
        val file = File(Environment.getExternalStorageDirectory(), "Documents/$name")
        file.parentFile!!.mkdirs()
        file.writeBytes(bytes)
        return Uri.fromFile(file)
    }

    /**
     * param_url carries the Uri, and param_type is true for an image and false for a PDF, the same
     * extras the editor sends.
     */
    private fun preview(uri: Uri, isImage: Boolean): PreviewActivity = Robolectric.buildActivity(
        PreviewActivity::class.java,
        Intent(app, PreviewActivity::class.java).putExtra("param_url", uri).putExtra("param_type", isImage)
    ).setup().get()

    private fun shown(activity: PreviewActivity): Bitmap {
        val image = activity.requireViewById<ImageView>(R.id.image_view_preview)
        // Up to 300 rounds of 10 ms with an idle while no drawable is set; once one appears, the
        // remaining rounds do nothing, and a drawable still missing fails the cast.
        repeat(300) {
            if (image.drawable == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return (image.drawable as BitmapDrawable).bitmap
    }

    // Left open: under Robolectric on JDK 17, closing a provider's file stream needs
    // --add-opens java.base/java.io=ALL-UNNAMED.
    private fun read(uri: Uri?) = app.contentResolver.openInputStream(uri!!)!!.readBytes()

    @Test
    fun imagePreviewShowsTheFileAndOkFinishesWithResultOk() {
        // A solid blue 40 by 40 PNG, so the centre of the shown bitmap must be blue.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val activity = preview(saved("logo.png", png), true)
        val bitmap = shown(activity)
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))

        // For an image, the download button finishes the activity with RESULT_OK.
        activity.requireViewById<View>(R.id.imageViewDownload).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pdfPreviewShowsThePageAndOpensAndSharesTheFile() {
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        val activity = preview(saved("logo.pdf", pdf), false)
        val bitmap = shown(activity)
        assertEquals(PAGE, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        // For a PDF the download button is hidden, and the descriptor is already closed once the
        // page is shown.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.imageViewDownload).visibility)
        assertFalse(opened!!.fileDescriptor.valid())

        // Open sends ACTION_VIEW of type application/pdf with read permission, and its Uri must
        // read back the exact saved bytes.
        activity.requireViewById<View>(R.id.button_open).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertArrayEquals(pdf, read(view.data))

        activity.requireViewById<View>(R.id.button_share).performClick()
        // The started intent wraps the send intent in EXTRA_INTENT, and that send intent carries
        // the PDF as EXTRA_STREAM.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertArrayEquals(pdf, read(send.getParcelableExtra(Intent.EXTRA_STREAM)))
    }

    companion object {
        /**
         * A centre pixel of this colour shows that the page came through the renderer shadow.
         */
        const val PAGE = Color.MAGENTA
        // The descriptor the preview last handed to the renderer.
        var opened: ParcelFileDescriptor? = null
    }
}
