/*
 * Handles the open and share buttons of the preview screen for a file that is already saved:
 * action 0 opens it and any other value shares it.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;

import com.privevel.esportlogo.editing.PreviewActivity;
import com.privevel.esportlogo.support.ex.SaveExKt;

public final class PreviewSaveClickListener implements View.OnClickListener {

    public final PreviewActivity activity;
    public final int action;

    public PreviewSaveClickListener(PreviewActivity previewActivity, int action) {
        this.action = action;
        this.activity = previewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The uri is read from the activity at click time, so a url set after construction
                // is still used; while it is null the click does nothing.
                Uri uri = this.activity.url;
                if (uri != null) {
                    SaveExKt.openSaved(uri, this.activity);
                    return;
                }
                return;
            default:
                PreviewActivity previewActivity = this.activity;
                Uri shareUri = previewActivity.url;
                if (shareUri != null) {
                    SaveExKt.shareSaved(shareUri, this.activity, previewActivity.isImage ? "image/*" : "application/pdf", this.activity.launcher);
                    return;
                }
                return;
        }
    }
}
