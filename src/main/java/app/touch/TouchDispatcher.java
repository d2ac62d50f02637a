/*
 * Dispatches touch events to one of five static handlers chosen by kind. Kinds 0 to 3 cast the
 * stored callback to InMobiAdActivity and call a to d; any other kind casts it to MRAIDAdWidget
 * and calls a.
 */
package app.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final KeyEvent.Callback callback;

    public TouchDispatcher(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The handler's boolean goes back to Android: true consumes the touch, so the view's own
        // handling is skipped.
        switch (kind) {
            case 0:
                return InMobiAdActivity.a((InMobiAdActivity) callback,view,motionEvent);
            case 1:
                return InMobiAdActivity.b((InMobiAdActivity) callback,view,motionEvent);

            case 2:
                return InMobiAdActivity.c((InMobiAdActivity) callback,view,motionEvent);

            case 3:
                return InMobiAdActivity.d((InMobiAdActivity) callback,view,motionEvent);
            default:
                return MRAIDAdWidget.a((MRAIDAdWidget) this.callback, view, motionEvent);

        }
    }
}
