/*
 * Turns a picked Uri into a readable file path, copying content that has no plain path.
 */
package com.privevel.esportlogo.support.ex

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {
    /**
     * A file Uri gives its path. Any other Uri is copied into the cache folder, under its last path
     * segment, and that copy's path is returned; null when there is nothing to read.
     */
    @JvmStatic
    fun getPathFromUri(uri: Uri?, ctx: Context): String? {
        if (uri == null) return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // Only the last name part is kept; an existing cache file of that name is overwritten.
        val copy = File(ctx.cacheDir, File(uri.lastPathSegment ?: "saved_file").name)
        // A null stream gives null; exceptions from opening or copying reach the caller.
        ctx.contentResolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        } ?: return null
        return copy.path
    }
}
