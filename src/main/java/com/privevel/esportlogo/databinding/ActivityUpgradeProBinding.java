/*
 * Holds the pro upgrade screen's views. UpgradeProActivity swaps purchaseButton for loadingView
 * during a purchase and uses buttonRestore and imageClose for restore and close; imageClose is a
 * MaterialButton kept under its id name.
 */
package com.privevel.esportlogo.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binding of layout activity_upgrade_pro, built by BindingDispatcher kind 10. */
public final class ActivityUpgradeProBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imageOne;
    public final MaterialButton purchaseButton;
    public final MaterialButton buttonRestore;
    public final MaterialButton imageClose;
    public final CircularProgressIndicator loadingView;

    /**
     * Views are stored as passed; getRoot returns the private ConstraintLayout root.
     */
    public ActivityUpgradeProBinding(ConstraintLayout rootView, AppCompatImageView imageOne, MaterialButton purchaseButton,
                                     MaterialButton buttonRestore, MaterialButton imageClose,
                                     CircularProgressIndicator loadingView) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.purchaseButton = purchaseButton;
        this.buttonRestore = buttonRestore;
        this.imageClose = imageClose;
        this.loadingView = loadingView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
