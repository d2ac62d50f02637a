// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class z0 {
    public static void a(A0 a0, byte value) {}
    public static void a(A0 a0) {}
}
