/*
 * Runs one of three static X5 calls on the stored target when the task is executed, chosen by the
 * kind fixed at construction: 0 calls a, 1 calls b, and any other value calls c.
 */
package app.tasks;

import com.inmobi.media.X5;

public final class ActionTask implements Runnable {
    public final int kind;
    public final X5 target;

    public ActionTask(X5 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                X5.a(target);

                break;
            case 1:
                X5.b(target);
                break;
            default:

                X5.c(target);

                break;
        }
    }
}
