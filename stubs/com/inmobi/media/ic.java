// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import java.util.Map;

public class ic {
    public static void c(String key, Map map, mc mc) {}
}
