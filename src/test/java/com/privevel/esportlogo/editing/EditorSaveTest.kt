/*
 * Checks the editor's save sheet end to end: a PNG save writes the rendered design into a media
 * store item, and a PDF save writes into a document the user picked, each then opening the preview
 * screen. A Robolectric shadow replaces PdfDocument so that pages are drawn on bitmaps, and the
 * last page is kept in the companion's page field for pixel checks. A content provider registered
 * under the media store authority answers inserts. The save helper runs the shared steps in order:
 * open the sheet, tap a format, answer the picker if there is one, then wait for the preview
 * launch.
 */
package com.privevel.esportlogo.editing

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privevel.esportlogo.R
import com.privevel.esportlogo.editing.Editor.app
import com.privevel.esportlogo.editing.Editor.click
import com.privevel.esportlogo.editing.Editor.open
import com.privevel.esportlogo.editing.Editor.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EditorSaveTest.PdfShadow::class])
class EditorSaveTest {

    /** A PDF engine for the test: pages are drawn on bitmaps and written as one object each. */
    @Implements(PdfDocument::class)
    class PdfShadow {
        /**
         * Counts started pages so that writeTo emits one page object per page.
         */
        private var pages = 0

        @Implementation
        fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
            // Each page draws on a fresh bitmap of the page's size, published through the
            // companion so the test can read it after saving.
            page = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
            pages++
            return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
                ClassParameter(Canvas::class.java, Canvas(page!!)), ClassParameter(PdfDocument.PageInfo::class.java, info))
        }

        /**
         * finishPage and close do nothing, so the last page's bitmap stays readable.
         */
        @Implementation fun finishPage(page: PdfDocument.Page) {}
        @Implementation fun close() {}
        /**
         * Writes a header, one /Type /Page line per started page and an end marker, which is just
         * what the page-count regex in the PDF test matches.
         */
        @Implementation
        fun writeTo(out: OutputStream) = out.write(("%PDF-1.4\n" + "<< /Type /Page >>\n".repeat(pages) + "%%EOF").toByteArray())
    }

    /** The media store: the item it adds is number 7. */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every insert returns the collection Uri with id 7, the item whose output stream the PNG
         * test registers.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 7)
        /**
         * Queries return no cursor, and updates and deletes change nothing.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Static so the test can reach the bitmap the shadow drew; it holds the most recent page.
         */
        var page: Bitmap? = null
    }

    /** Saves through the save sheet; returns the intent that opened the preview. */
    private fun save(activity: EditingActivity, button: Int, picked: Uri? = null): Intent {
        // buttonDone opens the bottom sheet, which is then taken as the latest dialog shown.
        click(activity.getBinding().buttonDone)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(button)!!.performClick()
        // The sheet must close and the progress layout must show before any waiting starts.
        assertFalse(sheet.isShowing)
        assertEquals(View.VISIBLE, activity.getBinding().layoutProgress.visibility)
        // For PDF the activity asks for a create-document result, answered here with the picked
        // Uri.
        if (picked != null) {
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_CREATE_DOCUMENT to "application/pdf", picker.action to picker.type)
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        }
        // Saving finishes asynchronously, so the looper runs until the preview start is queued;
        // peeking leaves it in place for the read below.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The progress layout is hidden by the time the preview is launched.
        assertEquals(View.GONE, activity.getBinding().layoutProgress.visibility)
        val preview = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        return preview
    }

    @Test
    fun pngSaveWritesTheDesignThenOffersOpenAndShare() {
        val activity = open()
        // The bytes written to the media store's item are kept here.
        val stored = ByteArrayOutputStream()
        // This is the Uri the provider's insert returns, so bytes written to it land in stored.
        val item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        shadowOf(activity.contentResolver).registerOutputStream(item, stored)
        val preview = save(activity, R.id.button_save_png)
        // The preview gets the item Uri, param_type true for an image, and param_transparent
        // false.
        assertEquals(item, preview.getParcelableExtra<Uri>("param_url"))
        assertTrue(preview.getBooleanExtra("param_type", false))
        assertFalse(preview.getBooleanExtra("param_transparent", true))
        val image = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size())
        // The image is saved at 2000 by 2000. The corner is the template background, and
        // (1000,1640) is 0.82 of the height, the text's place at 820 of 1000, so it must differ.
        assertEquals(2000 to 2000, image.width to image.height)
        assertEquals(Color.parseColor("#263238"), image.getPixel(2, 2))
        assertTrue(image.getPixel(1000, 1640) != image.getPixel(2, 2))

        // A RESULT_OK from the preview reveals the share panel, and tapping share sets isSharing.
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, null)
        waitFor { activity.getBinding().layoutShareTo.visibility == View.VISIBLE }
        click(activity.requireViewById(R.id.button_share))
        assertTrue(activity.isSharing)
    }

    @Test
    fun pdfSaveWritesOnePageToThePickedDocument() {
        val activity = open()
        val target = File(app.cacheDir, "logo.pdf")
        // The picked target is a file Uri in the cache dir, so the text the shadow writes can be
        // read back directly.
        val preview = save(activity, R.id.button_save_pdf, Uri.fromFile(target))
        assertEquals(Uri.fromFile(target), preview.getParcelableExtra<Uri>("param_url"))
        assertFalse(preview.getBooleanExtra("param_type", true))
        // ISO-8859-1 maps every byte to one char, so the bytes come back as text unchanged.
        val pdf = target.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF"))
        // The file must hold exactly one page object, and that page's bitmap must show the
        // background colour in its corner.
        assertEquals(1, Regex("/Type\\s*/Page\\b").findAll(pdf).count())
        assertEquals(Color.parseColor("#263238"), page!!.getPixel(2, 2))
    }
}
