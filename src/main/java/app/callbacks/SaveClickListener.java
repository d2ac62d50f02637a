package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.privevel.esportlogo.R;
import com.privevel.esportlogo.editing.EditingActivity;
import com.privevel.esportlogo.support.ex.SaveExKt;

/**
 * action is fixed by which constructor runs: (activity, uri, isImage) shares and (isImage, activity, uri)
 * opens. isImage picks both the toast text and the MIME type.
 */
public final class SaveClickListener implements View.OnClickListener {

    public final EditingActivity activity;
    public final Uri uri;
    public final boolean isImage;
    public final int action;

    // Share action
    public SaveClickListener(EditingActivity editingActivity, Uri uri, boolean isImage) {
        this.action = 1;
        this.activity = editingActivity;
        this.uri = uri;
        this.isImage = isImage;
    }

    // Open action, shows a "saved" toast first
    public SaveClickListener(boolean isImage, EditingActivity editingActivity, Uri uri) {
        this.action = 0;
        this.isImage = isImage;
        this.activity = editingActivity;
        this.uri = uri;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditingActivity editingActivity = this.activity;
        Uri uri = this.uri;
        switch (this.action) {
            case 0:
                if (isImage) {
                    // The toast shows even when uri is null.
                    Toast.makeText(editingActivity, editingActivity.getString(R.string.logo_saved_in_gallery), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(editingActivity, editingActivity.getString(R.string.pdf_saved_in_documents), Toast.LENGTH_SHORT).show();
                }
                if (uri != null) {
                    SaveExKt.openSaved(uri, editingActivity);
                    return;
                }
                return;
            default:
                // The flag is set whether or not uri is null.
                editingActivity.isSharing = true;
                if (uri != null) {
                    // Any action other than 0 shares. A false isImage is sent as a PDF.
                    SaveExKt.shareSaved(uri, editingActivity, isImage ? "image/*" : "application/pdf", editingActivity.shareLauncher);
                    return;
                }
                return;
        }
    }
}
