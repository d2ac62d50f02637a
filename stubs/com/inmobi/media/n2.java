// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.webkit.WebView;

public class n2 {
    public static void a(WebView webView) {}
}
