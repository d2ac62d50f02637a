/*
 * Holds a Ya target and, when run, calls Ya.c for kind 0, Ya.a for kind 1 and Ya.b for any other
 * kind.
 */
package app.tasks;

import com.inmobi.media.Ya;

public final class StateTask implements Runnable {
    public final int kind;
    public final Ya target;

    public StateTask(Ya target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Ya.c(target);
                break;
            case 1:
                Ya.a(target);
                break;
            default:
                Ya.b(target);
                break;
        }
    }
}
