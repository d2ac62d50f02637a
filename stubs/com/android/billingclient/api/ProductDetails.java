// Stand-in for Play Billing's ProductDetails: only its product id.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    /**
     * Public and id-only here, while Play Billing builds ProductDetails from JSON with title, type
     * and offers.
     */
    public ProductDetails(String productId) { this.productId = productId; }

    public String getProductId() { return productId; }
}
