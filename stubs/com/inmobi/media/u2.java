// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class u2 {
    public static void a(String key, boolean flag, f5 f5, X1 x1) {}
    public static void b(String key, boolean flag, f5 f5, X1 x1) {}
}
