/*
 * Handles a dialog button click chosen by kind. Kinds 0 and 1 cast first to a
 * GeolocationPermissions.Callback and second to a String, and pass them with the dialog and button
 * to Ua.a or Ua.b. Any other kind reads a text dialog's input into an EditingActivity's
 * drawing-view title and dismisses the dialog.
 */
package app.tasks;

import android.content.DialogInterface;
import android.text.Editable;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Ua;
import com.privevel.esportlogo.databinding.TextDialogBinding;
import com.privevel.esportlogo.editing.EditingActivity;

import kotlin.text.StringsKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                Ua.a((GeolocationPermissions.Callback) first, (String) second, dialogInterface, which);
                break;

            case 1:
                Ua.b((GeolocationPermissions.Callback) first, (String) second, dialogInterface, which);
                break;
            default:


                TextDialogBinding binding = (TextDialogBinding) first;
                EditingActivity editingActivity = (EditingActivity) second;
                // getText can return null; then no title is set, but the dialog still closes.
                Editable text = binding.textInput.getText();
                if (text != null) {
                    String title = text.toString();
                    // Only non-blank titles of at most 50 characters are applied
                    if (title != null && StringsKt.trim(title).toString().length() > 0 && StringsKt.trim(title).toString().length() <= 50) {
                        // For example "  Team X  " becomes "Team X" (6 characters) and is set,
                        // while all-space input or a title over 50 characters after trimming is
                        // ignored.
                        editingActivity.getBinding().drawView.setTextTitle(StringsKt.trim(title).toString());
                    }
                }
                dialogInterface.dismiss();
                break;

        }
    }
}
