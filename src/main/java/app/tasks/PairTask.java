/*
 * Defers a call passing an f5 and a Ka, in that order, to s_2.b for kind 0 or s_2.d for any other
 * kind.
 */
package app.tasks;

import com.inmobi.media.Ka;
import com.inmobi.media.f5;
import com.inmobi.media.s_2;

public final class PairTask implements Runnable {

    public final int kind;
    public final f5 first;
    public final Ka second;

    public PairTask(f5 first, Ka second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                s_2.b(first, second);
                break;
            default:
                s_2.d(first, second);
                break;
        }
    }
}
