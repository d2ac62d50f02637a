// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class w4 {
    public static void a(w4 self) {}
}
