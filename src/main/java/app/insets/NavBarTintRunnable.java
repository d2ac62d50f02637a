/*
 * Recolours system bar backgrounds among the children of a window's decor view, and is meant to
 * run later as a posted task. The mode set at construction decides which bars change and how. In
 * every mode a null view does nothing, and an exception on one child is printed without stopping
 * the loop over the rest.
 */
package app.insets;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

public final class NavBarTintRunnable implements Runnable {

    public final View view;
    public final int color;
    /**
     * 0 tints the navigation and status bars, 1 tints only the navigation bar, and any other value
     * sets both the background colour and the tint of the navigation bar; BottomSheetShowListener
     * passes 2.
     */
    public final int mode;

    public NavBarTintRunnable(View view, int color, int mode) {
        this.mode = mode;
        this.view = view;
        this.color = color;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        switch (mode) {
            case 0:
                // Tints both the navigation bar and the status bar backgrounds
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup != null) {
                    int childCount = viewGroup.getChildCount();
                    // The scan starts at index 1, so the first child is never checked; with three
                    // children only indices 1 and 2 are tested.
                    for (int i = 1; i < childCount; i++) {
                        try {
                            int id = viewGroup.getChildAt(i).getId();
                            if (id == android.R.id.navigationBarBackground) {
                                viewGroup.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(color));
                            }
                            // This is a separate test rather than an else, but a child has one id,
                            // so at most one of the two branches tints it.
                            if (viewGroup.getChildAt(i).getId() == android.R.id.statusBarBackground) {
                                viewGroup.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(color));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 1:
                ViewGroup viewGroup2 = (ViewGroup) view;
                if (viewGroup2 != null) {
                    int childCount2 = viewGroup2.getChildCount();
                    for (int i = 1; i < childCount2; i++) {
                        try {
                            if (viewGroup2.getChildAt(i).getId() == android.R.id.navigationBarBackground) {
                                viewGroup2.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(color));
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    return;
                }
                return;
            default:
                ViewGroup viewGroup3 = (ViewGroup) view;
                if (viewGroup3 != null) {
                    int childCount3 = viewGroup3.getChildCount();
                    for (int i = 1; i < childCount3; i++) {
                        try {
                            if (viewGroup3.getChildAt(i).getId() == android.R.id.navigationBarBackground) {
                                // setBackgroundColor gives the child a colour drawable even when
                                // it had no background, which a tint list alone would have nothing
                                // to colour.
                                viewGroup3.getChildAt(i).setBackgroundColor(color);
                                viewGroup3.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(color));
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
