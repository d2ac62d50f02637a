// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class y6 {
    public static void a(ConnectionResult result) {}
}
