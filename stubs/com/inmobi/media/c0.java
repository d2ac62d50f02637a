// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class c0 {
    public static void a(c0 self) {}
}
