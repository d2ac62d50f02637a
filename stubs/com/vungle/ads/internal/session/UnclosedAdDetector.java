// Stand-in for Vungle's SDK class; only the members this app's dispatchers call.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    public static void a(UnclosedAdDetector detector, String value) {}
}
