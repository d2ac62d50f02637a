/*
 * Defers a call carrying a byte value: kind 0 runs yc.a, and other kinds run z0.a.
 */
package app.tasks;

import com.inmobi.media.A0;
import com.inmobi.media.yc;
import com.inmobi.media.z0;

public final class ByteTask implements Runnable {

    public final int kind;
    public final Object target;
    public final byte value;

    public ByteTask(Object target, byte value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // The target is cast only at run time, so it must be a yc for kind 0 and an A0 otherwise,
        // or ClassCastException is thrown.
        switch (kind) {
            case 0:
                yc.a((yc) target, value);
                break;
            default:
                z0.a((A0) target, value);
                break;
        }
    }
}
