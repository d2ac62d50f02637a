// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class Q0 {
    public static void b(Q0 q0, Ya ya) {}
    public static void c(Q0 q0, Ya ya) {}
    public static void d(Q0 q0) {}
}
