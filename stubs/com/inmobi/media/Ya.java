// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class Ya {
    public static void a(Ya ya) {}
    public static void b(Ya ya) {}
    public static void c(Ya ya) {}
}
