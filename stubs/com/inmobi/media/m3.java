// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.net.Network;

public class m3 {
    public static void b(Network network) {}
}
