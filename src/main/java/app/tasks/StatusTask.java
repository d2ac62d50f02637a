/*
 * Defers a call passing an Mc target and an InMobiAdRequestStatus, unchanged and in that order, to
 * Mc.a for kind 0 or Mc.b for any other kind.
 */
package app.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;

public final class StatusTask implements Runnable {

    public final int kind;
    public final Mc target;
    public final InMobiAdRequestStatus status;

    public StatusTask(Mc target, InMobiAdRequestStatus status, int kind) {
        this.kind = kind;
        this.target = target;
        this.status = status;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Mc.a(target, status);
                break;
            default:
                Mc.b(target, status);
                break;
        }
    }
}
