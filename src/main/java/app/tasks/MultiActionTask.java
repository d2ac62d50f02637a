/*
 * Carries three untyped values and, when run, casts them to the types needed by the static method
 * that kind selects: 0 goes to Q5.a, 1 to d8.a, 2 to ic.c, 3 to o2.a, and any other kind to x2.a.
 * Casts happen only in run, so a value of the wrong type fails there, not at construction.
 */
package app.tasks;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.inmobi.media.Nd;
import com.inmobi.media.Q5;
import com.inmobi.media.Ya;
import com.inmobi.media.d8;
import com.inmobi.media.i2;
import com.inmobi.media.ic;
import com.inmobi.media.j8;
import com.inmobi.media.mc;
import com.inmobi.media.o2;
import com.inmobi.media.x2;

import java.util.Map;

public final class MultiActionTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Q5.a((Q5) first, (Ya) second, (Context) third);
                break;
            case 1:
                d8.a((d8) first, (j8) second, (ViewGroup) third);
                break;

            case 2:
                ic.c((String) first, (Map) second, (mc) third);
                break;

            case 3:
                o2.a((i2) first, (o2) second, (Handler) third);
                break;

            // Any kind outside 0 to 3 lands here, so an unexpected kind ends in a cast of first to
            // x2.
            default:
                x2.a((x2) first, (ViewGroup) second, (Nd) third);
                break;
        }
    }
}
