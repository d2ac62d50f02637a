/*
 * Holds the preview screen's views and offers an inflate shortcut that asks BindingDispatcher for
 * the binding built from the inflater's context. Fields use generic names while the parameters
 * keep the ids: primaryButton is imgDownload, secondaryButton imgMore, previewImage preview,
 * adContainer layoutAds, and contentContainer the app bar layout.
 */
package com.privevel.esportlogo.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.BindingDispatcher;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of layout activity_preview, built by BindingDispatcher kind 21.
 */
public final class ActivityPreviewBinding {

    private final ConstraintLayout rootView;
    public final AppBarLayout contentContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatImageView previewImage;
    public final FrameLayout adContainer;
    public final MaterialToolbar toolbar;

    public ActivityPreviewBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, MaterialButton imgDownload,
                                  MaterialButton imgMore, AppCompatImageView preview, FrameLayout layoutAds,
                                  MaterialToolbar mainToolbar) {
        this.rootView = rootView;
        this.contentContainer = appBarLayout;
        this.primaryButton = imgDownload;
        this.secondaryButton = imgMore;
        this.previewImage = preview;
        this.adContainer = layoutAds;
        this.toolbar = mainToolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    // The inflater's context is the PreviewActivity that BindingDispatcher kind 21 inflates for.
    public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
        // Only the inflater's context is used, and the result is cast, so an answer of another
        // type would throw ClassCastException here.
        return (ActivityPreviewBinding) new BindingDispatcher(inflater.getContext(), 21).invoke();
    }
}
