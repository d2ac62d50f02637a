/*
 * Keeps two FrameLayouts: a private rootView that getRoot returns, and a public rootLayout stored
 * separately, so getRoot returns rootLayout only when both were given the same view.
 */
package com.privevel.esportlogo.databinding;

import android.widget.FrameLayout;

/** Binding of layout activity_licence, built by BindingDispatcher kind 22. */
public final class ActivityLicenceBinding {
    private final FrameLayout rootView;
    public final FrameLayout rootLayout;

    public ActivityLicenceBinding(FrameLayout rootView, FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
