// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class r1 {
    public static void b(String value) {}
    public static void b(k value) {}
}
