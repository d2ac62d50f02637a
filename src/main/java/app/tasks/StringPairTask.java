/*
 * Defers a call passing an X5 target and two Strings, kept in field order, to X5.b for kind 0,
 * X5.a for 1, X5.c for 2 and X5.d for any other kind.
 */
package app.tasks;

import com.inmobi.media.X5;

public final class StringPairTask implements Runnable {

    public final int kind;
    public final X5 target;
    public final String first;
    public final String second;

    public StringPairTask(X5 target, String first, String second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                X5.b(target, first, second);
                break;
            case 1:
                X5.a(target, first, second);
                break;

            case 2:
                X5.c(target, first, second);
                break;
            default:
                X5.d(target, first, second);
                break;
        }
    }
}
