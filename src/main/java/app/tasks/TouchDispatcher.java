/*
 * Routes a view's touch events to one of four static methods of Q3, chosen by mode, passing the
 * stored task with the view and event and returning that method's result.
 */
package app.tasks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q3;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;

    public final Q3 task;

    public TouchDispatcher(Q3 connectedTask, int mode) {
        this.mode = mode;
        this.task = connectedTask;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                return Q3.a(task, v, event);
            // Mode 1 goes to c and mode 2 to b; any value other than 0, 1 or 2 goes to d.
            case 1:
                return Q3.c(task, v, event);
            case 2:
                return Q3.b(task, v, event);
            default:
                return Q3.d(task, v, event);
        }
    }
}
