/*
 * Tints the navigation bar of a bottom sheet dialog once it is shown, by posting a mode 2
 * NavBarTintRunnable to the main looper 200 ms later.
 */
package app.insets;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog dialog;
    public final int color;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, int color) {
        this.dialog = bottomSheetDialog;
        this.color = color;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Below API 27 nothing is posted, and a missing window or decor view also skips the tint.
        if (Build.VERSION.SDK_INT >= 27) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    try {
                        // Any exception thrown while posting is caught here, so it does not
                        // propagate out of onShow.
                        new Handler(Looper.getMainLooper()).postDelayed(new NavBarTintRunnable(decorView, this.color, 2), 200L);
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }
}
