// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.content.Context;

public class G6 {
    public static void a(G6 g6, Context context) {}
}
