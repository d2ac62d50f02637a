/*
 * Holds a v8 object and, when run, hands it to v8.z for kind 0, v8.C for kind 1 and v8.y for every
 * other kind.
 */
package app.tasks;

import com.inmobi.media.v8;

public final class DelegateTask implements Runnable {
    public final int kind;
    public final v8 offlineDelegate;

    public DelegateTask(v8 offlineDelegate, int kind) {
        this.kind = kind;
        this.offlineDelegate = offlineDelegate;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                v8.z(offlineDelegate);

                break;
            case 1:
                v8.C(offlineDelegate);
                break;
            default:

                v8.y(offlineDelegate);

                break;
        }
    }
}
