// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class C7 {
    public static void a(C7 c7, md md) {}
}
