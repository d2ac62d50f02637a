/*
 * Holds only a WeakReference and hands it to d8.b for kind 0 or d8.a for any other kind, so the
 * task does not keep the referent alive.
 */
package app.tasks;

import com.inmobi.media.d8;

import java.lang.ref.WeakReference;

public final class WeakReferenceTask implements Runnable {

    public final int kind;
    public final WeakReference ref;

    public WeakReferenceTask(int kind, WeakReference ref) {
        this.kind = kind;
        this.ref = ref;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                d8.b(ref);
                break;
            default:
                d8.a(ref);
                break;
        }
    }
}
