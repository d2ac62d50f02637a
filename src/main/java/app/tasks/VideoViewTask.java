/*
 * Holds an L8 view and, when run, calls L8.b for kind 0 or L8.a for any other kind.
 */
package app.tasks;

import com.inmobi.media.L8;

public final class VideoViewTask implements Runnable {
    public final int kind;
    public final L8 view;

    public VideoViewTask(L8 view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                L8.b(view);
                break;
            default:
                L8.a(view);
                break;
        }
    }
}
