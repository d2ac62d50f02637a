package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.privevel.esportlogo.R;
import com.privevel.esportlogo.editing.EditingActivity;
import com.privevel.esportlogo.support.ex.SaveExKt;

/**
 * action is fixed by which constructor runs: (activity, uri, z) shares and (z, activity, uri)
 * opens. isImage picks both the toast text and the MIME type.
 */
public final class SaveClickListener implements View.OnClickListener {

    public final EditingActivity activity;
    public final Uri uri;
    public final boolean isImage;
    public final int action;

    // Share action
    public SaveClickListener(EditingActivity editingActivity, Uri uri, boolean z) {
        this.action = 1;
        this.activity = editingActivity;
        this.uri = uri;
        this.isImage = z;
    }

    // Open action, shows a "saved" toast first
    public SaveClickListener(boolean z, EditingActivity editingActivity, Uri uri) {
        this.action = 0;
        this.isImage = z;
        this.activity = editingActivity;
        this.uri = uri;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditingActivity editingActivity = this.activity;
        boolean z = this.isImage;
        Uri uri = this.uri;
        switch (this.action) {
            case 0:
                int i = EditingActivity.editMode;
                if (z) {
                    // The toast shows even when uri is null; the duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(editingActivity, editingActivity.getString(R.string.logo_saved_in_gallery), 0).show();
                } else {
                    Toast.makeText(editingActivity, editingActivity.getString(R.string.pdf_saved_in_documents), 0).show();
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
                    SaveExKt.shareSaved(uri, editingActivity, z ? "image/*" : "application/pdf", editingActivity.shareLauncher);
                    return;
                }
                return;
        }
    }
}
