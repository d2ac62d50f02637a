// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class X5 {
    public static void a(X5 x5) {}
    public static void b(X5 x5) {}
    public static void c(X5 x5) {}
    public static void a(X5 x5, boolean flag, String value) {}
    public static void b(X5 x5, boolean flag, String value) {}
    public static void a(X5 x5, String value) {}
    public static void b(X5 x5, String value) {}
    public static void a(X5 x5, String first, String second) {}
    public static void b(X5 x5, String first, String second) {}
    public static void c(X5 x5, String first, String second) {}
    public static void d(X5 x5, String first, String second) {}
}
