/*
 * Hands a saved file to other apps, to view or to share, converting its Uri first with sharedUri.
 */
package com.privevel.esportlogo.support.ex

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens a saved file in an app that views its MIME type.
 */
fun openSaved(uri: Uri, activity: Activity) {
    val shared = sharedUri(uri, activity)
    // The type is read from the Uri actually sent, the provider's one for file Uris, and the read
    // grant lets the viewing app open it.
    activity.startActivity(
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(shared, activity.contentResolver.getType(shared))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )
}

/**
 * Sends a saved file through the system chooser, started by [launcher].
 */
fun shareSaved(uri: Uri, activity: Activity, mime: String, launcher: ActivityResultLauncher<Intent>) {
    val send = Intent(Intent.ACTION_SEND)
        .setType(mime)
        .putExtra(Intent.EXTRA_STREAM, sharedUri(uri, activity))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The chooser has no title; the result comes back through the launcher's callback.
    launcher.launch(Intent.createChooser(send, null))
}

// Saves below Q give a file Uri, which may not leave the app, so it goes out through the app's
// FileProvider; content Uris (MediaStore, picked documents) go out as they are.
private fun sharedUri(uri: Uri, activity: Activity): Uri =
    if (uri.scheme == ContentResolver.SCHEME_FILE)
        /**
         * The authority must match the FileProvider the app declares, and the file must lie under
         * one of its configured paths, or getUriForFile throws.
         */
        FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(uri.path!!))
    else uri
