// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

public class La {
}
