// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public abstract class ra implements Function1 {
}
