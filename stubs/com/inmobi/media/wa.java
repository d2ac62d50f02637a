// Stand-in for InMobi's internal class; only the members this app's dispatchers call.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class wa {
    public static void a(Function1 function, wa wa) {}
    public static void b(Function1 function, wa wa) {}
    public static void a(wa wa, Function1 callback, BillingResult result, List list) {}
    public static void b(wa wa, Function1 callback, BillingResult result, List list) {}
}
