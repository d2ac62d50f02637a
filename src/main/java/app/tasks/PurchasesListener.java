/*
 * Receives the result of a Google Play Billing purchase query and forwards the wa object,
 * callback, BillingResult and purchase list, in that order, to wa.a for kind 0 or wa.b otherwise.
 */
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.ra;
import com.inmobi.media.wa;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesListener implements PurchasesResponseListener {

    public final int kind;
    public final wa offlineDelegate;
    public final Function1 callback;

    /**
     * The callback must be an ra; it is stored under the wider Function1 type, which ra must
     * therefore implement.
     */
    public PurchasesListener(wa offlineDelegate, ra callback, int kind) {
        this.kind = kind;
        this.offlineDelegate = offlineDelegate;
        this.callback = callback;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        switch (kind) {
            case 0:
                wa.a(offlineDelegate, callback, billingResult, purchases);
                break;
            default:
                wa.b(offlineDelegate, callback, billingResult, purchases);
                break;
        }
    }
}
