// Stand-in for Play Billing's Purchase: its products and its state.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    /**
     * Only PURCHASED here, while Play Billing also has PENDING and UNSPECIFIED_STATE.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final List<String> products;
    private final int purchaseState;

    public Purchase(List<String> products, int purchaseState) {
        this.products = products;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() { return products; }

    public int getPurchaseState() { return purchaseState; }
}
