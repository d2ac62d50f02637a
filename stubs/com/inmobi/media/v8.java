// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class v8 {
    public static void B(v8 v8, AdMetaInfo info) {}
    public static void x(v8 v8, AdMetaInfo info) {}
    public static void z(v8 v8) {}
    public static void C(v8 v8) {}
    public static void y(v8 v8) {}
}
