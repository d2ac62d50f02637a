/*
 * Defers a call passing a String key, a boolean flag, an f5 target and an X1 payload, in exactly
 * that order, to u2.a for kind 0 or u2.b for any other kind.
 */
package app.tasks;

import com.inmobi.media.X1;
import com.inmobi.media.f5;
import com.inmobi.media.u2;

public final class ParamTask implements Runnable {

    public final int kind;
    public final String key;
    public final boolean flag;
    public final f5 target;
    public final X1 payload;

    public ParamTask(String key, boolean flag, f5 target, X1 payload, int kind) {
        this.kind = kind;
        this.key = key;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                u2.a(key, flag, target, payload);
                break;
            default:
                u2.b(key, flag, target, payload);
                break;
        }
    }
}
