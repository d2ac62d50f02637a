/*
 * Closes the gradient panel of the editing screen and refreshes its colour swatches. On click it
 * clears the activity's open flag and slides the panel down. It then reads the current gradient
 * from the draw view and tints the start and end swatches with it, using the outline pair or the
 * text pair as isOutline selects.
 */
package app.callbacks;

import android.content.res.ColorStateList;
import android.view.View;

import com.privevel.esportlogo.editing.EditingActivity;
import com.privevel.esportlogo.support.ex.MyExtensionKt;

public final class GradientPanelClickListener implements View.OnClickListener {

    public final EditingActivity activity;
    /**
     * True selects the outline gradient and its swatches; false selects the text gradient.
     */
    public final boolean isOutline;

    public GradientPanelClickListener(EditingActivity editingActivity, boolean isOutline) {
        this.activity = editingActivity;
        this.isOutline = isOutline;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditingActivity editingActivity = this.activity;
        editingActivity.isGradientPanelOpen = false;
        float translation = MyExtensionKt.dpToPx(320, editingActivity);
        editingActivity.getBinding().gradientPanel.animate().translationY(translation).setDuration(200L).start();
        if (this.isOutline) {
            int[] outlineGradientColors = editingActivity.getBinding().drawView.getOutlineGradientColors();
            // A null gradient leaves the swatches as they were; otherwise the array needs at least
            // two entries, index 0 for the start swatch and index 1 for the end.
            if (outlineGradientColors != null) {
                editingActivity.getBinding().outlineGradientStart.setBackgroundTintList(ColorStateList.valueOf(outlineGradientColors[0]));
                editingActivity.getBinding().outlineGradientEnd.setBackgroundTintList(ColorStateList.valueOf(outlineGradientColors[1]));
                return;
            }
            return;
        }
        int[] textGradientColor = editingActivity.getBinding().drawView.getTextGradientColor();
        if (textGradientColor != null) {
            editingActivity.getBinding().textGradientStart.setBackgroundTintList(ColorStateList.valueOf(textGradientColor[0]));
            editingActivity.getBinding().textGradientEnd.setBackgroundTintList(ColorStateList.valueOf(textGradientColor[1]));
        }
    }
}
