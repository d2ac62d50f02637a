/*
 * Wraps the font row, whose whole layout is a single TextView, so the root and the name field are
 * the same view.
 */
package com.privevel.esportlogo.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privevel.esportlogo.R;

/** Views of layout item_font: one row of the font list. */
public final class ItemFontBinding {
    public final TextView textFont;

    private ItemFontBinding(TextView textFont) {
        this.textFont = textFont;
    }

    public TextView getRoot() {
        return textFont;
    }

    public static ItemFontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the result is the TextView itself; the row joins the parent only
        // when attachToParent asks.
        TextView root = (TextView) inflater.inflate(R.layout.item_font, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemFontBinding(root);
    }
}
