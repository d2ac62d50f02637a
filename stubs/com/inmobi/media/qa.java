// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class qa {
    public static void a(Function1 function, wa wa) {}
}
