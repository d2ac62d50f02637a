/*
 * Defers a call with a Q0 target and a Ya value: kind 0 runs Q0.b and any other kind runs Q0.c,
 * each receiving both in that order.
 */
package app.tasks;

import com.inmobi.media.Q0;
import com.inmobi.media.Ya;

public final class ContainerPairTask implements Runnable {

    public final int kind;
    public final Q0 target;
    public final Ya other;

    public ContainerPairTask(Q0 target, Ya other, int kind) {
        this.kind = kind;
        this.target = target;
        this.other = other;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Q0.b(target, other);
                break;
            default:
                Q0.c(target, other);
                break;
        }
    }
}
