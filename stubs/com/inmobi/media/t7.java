// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class t7 {
    public static void a(t7 t7) {}
    public static void d(t7 t7) {}
    public static void b(t7 t7) {}
}
