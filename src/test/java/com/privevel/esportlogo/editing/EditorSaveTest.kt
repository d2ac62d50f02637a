package com.privevel.esportlogo.editing

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorSaveTest {

    /** The system's media store: each inserted item is a file named by its display name. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            uri.buildUpon().appendPath(values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).build()
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Saves through the save sheet; returns the intent that opened the preview. */
    private fun save(activity: EditingActivity, button: Int, picked: Uri? = null): Intent {
        click(activity.getBinding().buttonDone)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        click(sheet.findViewById<View>(button)!!)
        assertFalse(sheet.isShowing)
        assertEquals(View.VISIBLE, activity.getBinding().layoutProgress.visibility)
        if (picked != null) {
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_CREATE_DOCUMENT to "application/pdf", picker.action to picker.type)
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        }
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(View.GONE, activity.getBinding().layoutProgress.visibility)
        val preview = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        return preview
    }

    @Test
    fun pngSaveWritesTheDesignThenOffersOpenAndShare() {
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val activity = open()
        val preview = save(activity, R.id.button_save_png)
        val uri = preview.getParcelableExtra<Uri>("param_url")!!
        assertTrue(preview.getBooleanExtra("param_type", false))
        assertFalse(preview.getBooleanExtra("param_transparent", true))
        val image = app.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        assertEquals(2000 to 2000, image.width to image.height)
        assertEquals(Color.parseColor("#263238"), image.getPixel(2, 2))
        assertTrue(image.getPixel(1000, 1640) != image.getPixel(2, 2))

        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, null)
        waitFor { activity.getBinding().layoutShareTo.visibility == View.VISIBLE }
        click(activity.requireViewById(R.id.button_share))
        assertTrue(activity.isSharing)
    }

    @Test
    fun pdfSaveWritesOnePageToThePickedDocument() {
        val activity = open()
        val target = File(app.cacheDir, "logo.pdf")
        val preview = save(activity, R.id.button_save_pdf, Uri.fromFile(target))
        assertEquals(Uri.fromFile(target), preview.getParcelableExtra<Uri>("param_url"))
        assertFalse(preview.getBooleanExtra("param_type", true))
        val pdf = target.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF"))
        assertEquals(1, Regex("/Type\\s*/Page\\b").findAll(pdf).count())
    }
}
