/*
 * Routes each ValueAnimator frame update, with the stored I7 target and View, to Z0.a when kind is
 * 0 or to Z0.b otherwise.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.I7;
import com.inmobi.media.Z0;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final I7 target;
    public final View view;

    public AnimationUpdateListener(I7 target, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind is fixed at construction, so one listener sends all frames of an animation to the
        // same method.
        switch (kind) {
            case 0:
                Z0.a(target, view, valueAnimator);
                break;
            default:
                Z0.b(target, view, valueAnimator);
                break;
        }
    }
}
