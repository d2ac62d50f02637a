/*
 * Holds the feedback screen's views for FeedbackActivity, which reads the subject from
 * editTxtSubject, wires toolbar and buttonSendMail, and passes appBar to the edge-to-edge setup.
 * The root stays private and is reached only through getRoot.
 */
package com.privevel.esportlogo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of layout activity_feedback, built by BindingDispatcher kind 9. */
public final class ActivityFeedbackBinding {
    private final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final MaterialButton buttonSendMail;
    public final TextInputEditText editTxtSubject;
    public final TextInputLayout txtInputLayoutSubject;
    public final MaterialToolbar toolbar;

    /**
     * Every view is stored as given, with no null checks, so a missing view only surfaces when a
     * caller uses its field.
     */
    public ActivityFeedbackBinding(ConstraintLayout rootView, AppBarLayout appBar, MaterialButton buttonSendMail,
                                   TextInputEditText editTxtSubject, TextInputLayout txtInputLayoutSubject,
                                   MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonSendMail = buttonSendMail;
        this.editTxtSubject = editTxtSubject;
        this.txtInputLayoutSubject = txtInputLayoutSubject;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
