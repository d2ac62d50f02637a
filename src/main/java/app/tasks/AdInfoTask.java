/*
 * Defers a call that passes the stored S5 target and AdMetaInfo to S5.y when kind is 0, or to S5.B
 * for any other kind, once the Runnable is run.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.S5;

public final class AdInfoTask implements Runnable {

    public final int kind;
    public final S5 target;
    public final AdMetaInfo info;

    public AdInfoTask(S5 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                S5.y(target, info);
                break;

            default:
                S5.B(target, info);
                break;
        }
    }
}
