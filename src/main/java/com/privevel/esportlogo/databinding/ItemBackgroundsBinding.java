/*
 * Keeps the four views of one swatch row, looked up by id once at inflation so an adapter can
 * rebind them without searching the tree again.
 */
package com.privevel.esportlogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.privevel.esportlogo.R;

/** Views of layout item_backgrounds: one swatch row of the colour and background lists. */
public final class ItemBackgroundsBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final View overlay;
    public final ProgressBar progress;

    private ItemBackgroundsBinding(FrameLayout root, ImageView image, View overlay, ProgressBar progress) {
        this.root = root;
        this.image = image;
        this.overlay = overlay;
        this.progress = progress;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ItemBackgroundsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes inflate return the row itself, so the cast holds. With attach
        // true it would return the parent instead, which is why adding to the parent is done
        // separately below.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_backgrounds, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemBackgroundsBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.overlay),
                root.findViewById(R.id.progress));
    }
}
