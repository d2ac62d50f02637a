// Stand-in for Vungle's SDK class; only the members this app's dispatchers call.
package com.vungle.ads;

public interface BidTokenCallback {
}
