// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class v1 {
    public static void a(v1 self) {}
}
