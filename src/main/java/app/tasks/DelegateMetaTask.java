/*
 * Defers a call passing the stored v8 object and AdMetaInfo, in that order, to v8.B for kind 0 or
 * v8.x for any other kind; the constructor's assignment order has no effect.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v8;

public final class DelegateMetaTask implements Runnable {

    public final int kind;
    public final v8 offlineDelegate;
    public final AdMetaInfo info;

    public DelegateMetaTask(v8 offlineDelegate, AdMetaInfo info, int kind) {
        this.offlineDelegate = offlineDelegate;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                v8.B(offlineDelegate, info);
                break;
            default:
                v8.x(offlineDelegate, info);
                break;
        }
    }
}
