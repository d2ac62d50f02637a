/*
 * Bundles a C1 target with an AdMetaInfo so that running the task later calls C1.b for kind 0 or
 * C1.a for any other kind, passing both values unchanged.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.C1;

public final class AdMetaActionTask implements Runnable {

    public final int kind;
    public final C1 target;
    public final AdMetaInfo info;

    public AdMetaActionTask(C1 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                C1.b(target, info);
                break;
            default:
                C1.a(target, info);
                break;
        }
    }
}
