/*
 * Holds a g6 object in the field named offlineDelegate and, when run, passes it to g6.b for kind 0
 * or g6.a for any other kind.
 */
package app.tasks;

import com.inmobi.media.g6;

public final class ComponentTask implements Runnable {
    public final int kind;
    public final g6 offlineDelegate;

    public ComponentTask(g6 offlineDelegate, int kind) {
        this.kind = kind;
        this.offlineDelegate = offlineDelegate;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                g6.b(offlineDelegate);
                break;
            default:
                g6.a(offlineDelegate);
                break;
        }
    }
}
