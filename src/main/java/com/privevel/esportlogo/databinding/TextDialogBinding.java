/*
 * Inflates the text dialog's body and keeps its input field, so a dialog can take the root as its
 * view and a click handler can read the field.
 */
package com.privevel.esportlogo.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.privevel.esportlogo.R;

/** Views of layout text_dialog: the title field of the text dialog. */
public final class TextDialogBinding {
    public final FrameLayout root;
    public final EditText textInput;

    private TextDialogBinding(FrameLayout root, EditText textInput) {
        this.root = root;
        this.textInput = textInput;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static TextDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout attributes are not applied and the dialog
        // decides its size.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.text_dialog, null, false);
        return new TextDialogBinding(root, root.findViewById(R.id.text_input));
    }
}
