// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class s_2 {
    public static void b(f5 f5, Ka ka) {}
    public static void d(f5 f5, Ka ka) {}
}
