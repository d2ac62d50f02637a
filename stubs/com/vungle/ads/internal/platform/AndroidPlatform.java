// Stand-in for Vungle's SDK class; only the members this app's dispatchers call.
package com.vungle.ads.internal.platform;

import androidx.core.util.Consumer;

public class AndroidPlatform {
    public static void a(AndroidPlatform platform, Consumer consumer) {}
}
