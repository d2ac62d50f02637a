// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class L8 extends View {
    public L8(Context context) {
        super(context);
    }
    public static void c(L8 l8, MediaPlayer player, int width, int height) {}
    public static void b(L8 l8) {}
    public static void a(L8 l8) {}
}
