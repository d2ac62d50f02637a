// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class S5 {
    public static void x(S5 s5) {}
    public static void A(S5 s5) {}
    public static void z(S5 s5) {}
    public static void y(S5 s5, AdMetaInfo info) {}
    public static void B(S5 s5, AdMetaInfo info) {}
}
