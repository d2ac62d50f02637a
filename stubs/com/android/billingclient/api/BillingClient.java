// Stand-in for Play Billing's BillingClient. There is no Play Store here, so nothing is ever paid: it answers with the
// product details in `products` and the purchases in `purchases`, both empty unless a test adds some, and a purchase
// flow ends USER_CANCELED unless a test has added a purchase of that product.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Test hooks: only a test's own call fills these. */
    public static final List<ProductDetails> products = new ArrayList<>();
    public static final List<Purchase> purchases = new ArrayList<>();

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public BillingClient build() { return new BillingClient(listener); }
    }

    private static final BillingResult OK = new BillingResult(BillingResponseCode.OK, "");
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    /**
     * The context is ignored and build() checks nothing, while Play Billing's throws without a
     * purchases listener or with pending purchases not enabled.
     */
    public static Builder newBuilder(Context context) { return new Builder(); }

    public boolean isReady() { return ready; }

    /**
     * Ready at once and answered on the calling thread, while Play Billing binds to the Play Store
     * service asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(OK);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : products) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productId.equals(details.getProductId())) found.add(details);
            }
        }
        responseListener.onProductDetailsResponse(OK, new QueryProductDetailsResult(found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
                if (purchase.getProducts().contains(item.productDetails.getProductId())) bought.add(purchase);
            }
        }
        if (bought.isEmpty()) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
        } else {
            listener.onPurchasesUpdated(OK, bought);
        }
        return OK;
    }

    /**
     * The product type in params is ignored, so all stored purchases come back.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(OK, new ArrayList<>(purchases));
    }
}
