// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.os.Handler;

public class o2 {
    public static void a(i2 i2, o2 o2, Handler handler) {}
}
