/*
 * Defers a call passing a Q0 target and a WeakReference to O0.b for kind 0 or O0.a for any other
 * kind; the referent may already be cleared when the task runs.
 */
package app.tasks;

import com.inmobi.media.O0;
import com.inmobi.media.Q0;

import java.lang.ref.WeakReference;

public final class WeakRefTask implements Runnable {

    public final int kind;
    public final Q0 target;
    public final WeakReference weakReference;

    public WeakRefTask(Q0 target, WeakReference weakReference, int kind) {
        this.kind = kind;
        this.target = target;
        this.weakReference = weakReference;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                O0.b(target, weakReference);
                break;
            default:
                O0.a(target, weakReference);
                break;
        }
    }
}
