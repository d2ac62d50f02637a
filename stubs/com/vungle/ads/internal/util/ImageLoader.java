// Stand-in for Vungle's SDK class; only the members this app's dispatchers call.
package com.vungle.ads.internal.util;

public class ImageLoader {
    public static void b(String url, Object callback) {}
    public static void a(String url, Object callback) {}
}
