/*
 * Defers a call passing a P1 target and AdMetaInfo to P1.z for kind 0 or P1.y for any other kind,
 * with both values unchanged.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.P1;

public final class MetaInfoTask implements Runnable {

    public final int kind;
    public final P1 target;
    public final AdMetaInfo info;

    public MetaInfoTask(P1 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                P1.z(target, info);
                break;
            default:
                P1.y(target, info);
                break;
        }
    }
}
