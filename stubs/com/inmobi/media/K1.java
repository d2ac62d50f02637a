// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class K1 {
    public static void c(K1 k1) {}
    public static void d(K1 k1) {}
    public static void e(K1 k1) {}
    public static void f(K1 k1) {}
    public static void g(K1 k1) {}
}
