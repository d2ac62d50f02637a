// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class g6 {
    public static void a(g6 g6) {}
    public static void b(g6 g6) {}
}
