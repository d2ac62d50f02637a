// Working replacement of the maker's library helper com.privevel.android.kotlin.extension.MaterialColorEx.
package com.privevel.android.kotlin.extension;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class MaterialColorEx {
    private MaterialColorEx() {
    }

    // The theme's surface colour seen from the view, white when the theme has none.
    public static int backgroundColor(View view) {
        return MaterialColors.getColor(view, com.google.android.material.R.attr.colorSurface, Color.WHITE);
    }
}
