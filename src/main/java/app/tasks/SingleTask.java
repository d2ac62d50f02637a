/*
 * Holds a t7 object in the field named adContainer and calls t7.a for kind 0, t7.d for 1 and t7.b
 * for any other kind.
 */
package app.tasks;

import com.inmobi.media.t7;

public final class SingleTask implements Runnable {
    public final int kind;
    public final t7 adContainer;

    public SingleTask(t7 adContainer, int kind) {
        this.kind = kind;
        this.adContainer = adContainer;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                t7.a(adContainer);
                break;
            case 1:
                t7.d(adContainer);
                break;
            default:
                t7.b(adContainer);
                break;
        }
    }
}
