/*
 * Holds an S5 target and, when run, calls S5.x for kind 0, S5.A for kind 1 and S5.z for every
 * other kind.
 */
package app.tasks;

import com.inmobi.media.S5;

public final class AdTask implements Runnable {
    public final int kind;
    public final S5 target;

    public AdTask(S5 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                S5.x(target);

                break;
            case 1:
                S5.A(target);
                break;
            default:
                S5.z(target);
                break;
        }
    }
}
