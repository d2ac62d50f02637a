// Stand-in for the InMobi SDK class; only what this app's dispatchers use.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel model) {}
    public static void b(InMobiUnifiedIdInterface callback) {}
}
