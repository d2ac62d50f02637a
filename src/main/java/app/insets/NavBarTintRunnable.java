package app.insets;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

/**
 * mode 0 tints the navigation and status bar backgrounds. Mode 1 tints only the navigation bar.
 * Any other mode also sets that bar's background colour.
 */
public final class NavBarTintRunnable implements Runnable {

    public final View view;
    public final int color;
    public final int mode;

    public NavBarTintRunnable(View view, int i, int i2) {
        this.mode = i2;
        this.view = view;
        this.color = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        int i2 = this.color;
        View view = this.view;
        switch (i) {
            case 0:
                // Tints both the navigation bar and the status bar backgrounds
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup != null) {
                    int childCount = viewGroup.getChildCount();
                    // Index starts at 1, so child 0 is never checked.
                    for (int i3 = 1; i3 < childCount; i3++) {
                        try {
                            int id = viewGroup.getChildAt(i3).getId();
                            if (id == android.R.id.navigationBarBackground) {
                                viewGroup.getChildAt(i3).setBackgroundTintList(ColorStateList.valueOf(i2));
                            }
                            if (viewGroup.getChildAt(i3).getId() == android.R.id.statusBarBackground) {
                                viewGroup.getChildAt(i3).setBackgroundTintList(ColorStateList.valueOf(i2));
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
                    for (int i4 = 1; i4 < childCount2; i4++) {
                        try {
                            if (viewGroup2.getChildAt(i4).getId() == android.R.id.navigationBarBackground) {
                                viewGroup2.getChildAt(i4).setBackgroundTintList(ColorStateList.valueOf(i2));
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
                    for (int i5 = 1; i5 < childCount3; i5++) {
                        try {
                            if (viewGroup3.getChildAt(i5).getId() == android.R.id.navigationBarBackground) {
                                // The colour is set and then the tint, so both the background and
                                // its tint use the same colour.
                                viewGroup3.getChildAt(i5).setBackgroundColor(i2);
                                viewGroup3.getChildAt(i5).setBackgroundTintList(ColorStateList.valueOf(i2));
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
