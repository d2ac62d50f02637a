// Stand-in for Vungle's SDK class; only the members this app's dispatchers call.
package com.vungle.ads.internal.load;

public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(DefaultAdLoader loader, Throwable error) {}
}
