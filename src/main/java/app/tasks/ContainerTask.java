/*
 * Defers a call with the stored Q0 object: kinds 0 and 1 go to J0.a and J0.b, while any other kind
 * goes to Q0.d on the same object.
 */
package app.tasks;

import com.inmobi.media.J0;
import com.inmobi.media.Q0;

public final class ContainerTask implements Runnable {
    public final int kind;
    public final Q0 contentView;

    public ContainerTask(Q0 contentView, int kind) {
        this.kind = kind;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                J0.a(contentView);
                break;
            case 1:
                J0.b(contentView);
                break;
            default:
                Q0.d(contentView);
                break;
        }
    }
}
