// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.content.Context;

public class Q5 {
    public static void a(Q5 q5, Ya ya, Context context) {}
    public static void b(Q5 q5) {}
    public static void c(Q5 q5) {}
    public static void d(Q5 q5) {}
    public static void e(Q5 q5) {}
}
