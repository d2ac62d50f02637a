/*
 * Defers a call passing the stored Mc target and Map to Mc.a when kind is 0, or to Mc.b for any
 * other kind.
 */
package app.tasks;

import com.inmobi.media.Mc;

import java.util.Map;

public final class MapTask implements Runnable {

    public final int kind;
    public final Mc target;
    public final Map map;

    public MapTask(Mc target, Map map, int kind) {
        this.kind = kind;
        this.target = target;
        this.map = map;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Mc.a(target, map);

                break;
            default:
                Mc.b(target, map);
                break;
        }
    }
}
