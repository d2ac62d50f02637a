/*
 * Defers a call pairing a Kotlin Function1 callback with a wa object: kind 0 runs qa.a, kind 1
 * runs wa.a, and any other kind runs wa.b, each taking the callback first.
 */
package app.tasks;

import com.inmobi.media.qa;
import com.inmobi.media.wa;

import kotlin.jvm.functions.Function1;

public final class FunctionTask implements Runnable {

    public final int kind;
    public final Function1 callback;
    public final wa offlineDelegate;

    public FunctionTask(Function1 callback, wa offlineDelegate, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.offlineDelegate = offlineDelegate;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0:
                qa.a(callback, offlineDelegate);
                break;
            case 1:
                wa.a(callback, offlineDelegate);
                break;
            default:
                wa.b(callback, offlineDelegate);
                break;
        }
    }


}
