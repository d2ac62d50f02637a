/*
 * Holds a Q5 target and, when run, calls Q5.b for kind 0, Q5.e for 1, Q5.c for 2 and Q5.d for any
 * other kind.
 */
package app.tasks;

import com.inmobi.media.Q5;

public final class MediaActionTask implements Runnable {
    public final int kind;
    public final Q5 target;

    public MediaActionTask(Q5 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Q5.b(target);
                break;
            case 1:
                Q5.e(target);
                break;
            case 2:
                Q5.c(target);
                break;
            default:
                Q5.d(target);
                break;
        }
    }
}
