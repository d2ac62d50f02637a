/*
 * Holds an Mc target and, when run, calls Mc.b for kind 0, Mc.a for kind 1 and Mc.c for any other
 * kind.
 */
package app.tasks;

import com.inmobi.media.Mc;

public final class RequestTask implements Runnable {
    public final int kind;
    public final Mc target;

    public RequestTask(Mc target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Mc.b(target);

                break;
            case 1:
                Mc.a(target);

                break;
            default:

                Mc.c(target);

                break;
        }
    }
}
