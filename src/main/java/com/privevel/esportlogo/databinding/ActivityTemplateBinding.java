/*
 * Holds the template screen's views: the template RecyclerView and a circular loading indicator, a
 * logo-name row with its text view, edit and settings buttons, a bottom bar layout and a frame for
 * ads. All fields keep their layout id names and are public except the CoordinatorLayout root,
 * which getRoot exposes.
 */
package com.privevel.esportlogo.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout activity_template, built by BindingDispatcher kind 11. */
public final class ActivityTemplateBinding {
    private final CoordinatorLayout rootView;
    public final LinearLayout bottomAppBar;
    public final FrameLayout layoutAds;
    public final LinearLayout layoutChangeName;
    public final MaterialButton materialButtonEdit;
    public final MaterialButton materialButtonSettings;
    public final CircularProgressIndicator progressLoading;
    public final RecyclerView rcViewTemplate;
    public final MaterialTextView textViewLogoName;

    /**
     * Stores the views as given in this order. The two MaterialButtons are adjacent and the two
     * LinearLayouts share a type, so swapped arguments would still compile but land in the wrong
     * fields.
     */
    public ActivityTemplateBinding(CoordinatorLayout rootView, LinearLayout bottomAppBar, FrameLayout layoutAds,
                                   LinearLayout layoutChangeName, MaterialButton materialButtonEdit,
                                   MaterialButton materialButtonSettings, CircularProgressIndicator progressLoading,
                                   RecyclerView rcViewTemplate, MaterialTextView textViewLogoName) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.layoutAds = layoutAds;
        this.layoutChangeName = layoutChangeName;
        this.materialButtonEdit = materialButtonEdit;
        this.materialButtonSettings = materialButtonSettings;
        this.progressLoading = progressLoading;
        this.rcViewTemplate = rcViewTemplate;
        this.textViewLogoName = textViewLogoName;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
