// Stand-in for Vungle's SDK class; only the members this app's dispatchers call.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;

public class FilePreferences {
    public static void a(FilePreferences preferences, HashMap<?, ?> values) {}
}
