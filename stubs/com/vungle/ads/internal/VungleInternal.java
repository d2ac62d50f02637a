// Stand-in for Vungle's SDK class; only the members this app's dispatchers call.
package com.vungle.ads.internal;

import com.vungle.ads.BidTokenCallback;
import kotlin.Lazy;

public class VungleInternal {
    public static void a(BidTokenCallback callback, Lazy lazy) {}
}
