/*
 * Defers a call passing the stored X5 target, flag and String value, in that order, to X5.b for
 * kind 0 or X5.a for any other kind.
 */
package app.tasks;

import com.inmobi.media.X5;

public final class FlagActionTask implements Runnable {

    public final int kind;
    public final X5 target;
    public final boolean flag;
    public final String value;

    public FlagActionTask(X5 target, boolean flag, String value, int kind) {
        this.target = target;
        this.kind = kind;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                X5.b(target, flag, value);
                break;
            default:
                X5.a(target, flag, value);
                break;
        }

    }
}
