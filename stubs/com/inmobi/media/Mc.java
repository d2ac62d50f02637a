// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;
import java.util.Map;

public class Mc {
    public static void a(Mc mc) {}
    public static void b(Mc mc) {}
    public static void c(Mc mc) {}
    public static void a(Mc mc, Map map) {}
    public static void b(Mc mc, Map map) {}
    public static void a(Mc mc, InMobiAdRequestStatus status) {}
    public static void b(Mc mc, InMobiAdRequestStatus status) {}
}
