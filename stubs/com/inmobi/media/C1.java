// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import android.widget.RelativeLayout;
import com.inmobi.ads.AdMetaInfo;

public class C1 {
    public static void a(C1 c1, AdMetaInfo info) {}
    public static void b(C1 c1, AdMetaInfo info) {}
    public static void a(C1 c1, RelativeLayout layout) {}
}
