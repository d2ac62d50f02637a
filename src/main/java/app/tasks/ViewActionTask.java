/*
 * Defers a call to one of two n0.a overloads with an owner, a time, a window-focus flag and an La
 * payload. The activity field is typed KeyEvent.Callback, which both Activity and View implement.
 * Kind 0 casts it to Activity, any other kind casts it to View, and that cast picks the overload.
 */
package app.tasks;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.La;
import com.inmobi.media.n0;

public final class ViewActionTask implements Runnable {

    public final int kind;
    public final n0 owner;
    public final KeyEvent.Callback activity;
    public final long time;
    public final boolean hasWindowFocus;
    public final La payload;

    public ViewActionTask(n0 owner, KeyEvent.Callback activity, long time, boolean hasWindowFocus, La payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
        this.time = time;
        this.hasWindowFocus = hasWindowFocus;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                n0.a(owner, (Activity) activity, time, hasWindowFocus, payload);
                break;

            default:
                n0.a(owner, (View) activity, time, hasWindowFocus, payload);
                break;
        }
    }
}
