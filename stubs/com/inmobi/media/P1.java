// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class P1 {
    public static void z(P1 p1, AdMetaInfo info) {}
    public static void y(P1 p1, AdMetaInfo info) {}
}
