/*
 * Defers one of five K1 static calls on the stored target: kind 0 runs c, 1 runs d, 2 runs f, 3
 * runs e, and anything else runs g.
 */
package app.tasks;

import com.inmobi.media.K1;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final K1 target;

    public CallbackTask(K1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                K1.c(target);
                break;
            case 1:
                K1.d(target);
                break;
            // Kinds 2 and 3 map to f and e, not in letter order.
            case 2:
                K1.f(target);
                break;
            case 3:
                K1.e(target);
                break;
            default:
                K1.g(target);
                break;
        }
    }
}
