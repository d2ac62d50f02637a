/*
 * Holds the settings screen's views under a CoordinatorLayout root: the app bar, its toolbar and
 * the RecyclerView listSettings, all public under their id names.
 */
package com.privevel.esportlogo.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding of layout activity_settings, built by BindingDispatcher's default branch. */
public final class ActivitySettingsBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final RecyclerView listSettings;
    public final MaterialToolbar mainToolbar;

    /**
     * Each view is stored as passed; getRoot hands back the private coordinator root.
     */
    public ActivitySettingsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, RecyclerView listSettings,
                                   MaterialToolbar mainToolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.listSettings = listSettings;
        this.mainToolbar = mainToolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
