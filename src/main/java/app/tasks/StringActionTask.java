/*
 * Defers a call passing an X5 target and a String value to X5.a for kind 0 or X5.b for any other
 * kind.
 */
package app.tasks;

import com.inmobi.media.X5;

public final class StringActionTask implements Runnable {

    public final int kind;
    public final X5 target;
    public final String value;

    public StringActionTask(X5 target, String value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                X5.a(target, value);
                break;
            default:
                X5.b(target, value);
                break;
        }
    }
}
