/*
 * Wraps one BillingClient for a single in-app product. Every public call goes through whenReady,
 * which connects on demand before acting. Purchase results and restore queries both end in
 * onPurchases, which re-queries the details of purchased products with restoring set.
 * launchBillingFlow reads mProductDetailsMap, so the pro entry must be present before a purchase.
 */
package com.privevel.esportlogo.billing

import android.app.Activity
import android.content.Context
import app.billing.ProductDetailsHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Play Billing for the in-app product that unlocks pro. Pro counts as owned only when Play reports
 * a purchased product: its details then reach [mListener] with restoring set.
 */
class BillingDataSource(context: Context, var mListener: BillingListener?) : PurchasesUpdatedListener {

    interface BillingListener {
        /** [flag] is true when the error ends a purchase flow. */
        fun onBillingError(msg: String, flag: Boolean)

        /** [restoring] is true when the list holds products the user owns. */
        fun onProductDetailsLoaded(list: List<ProductDetails>, restoring: Boolean)
    }

    /**
     * Keyed by product id; launchBillingFlow looks up PRODUCT_PRO here and stops with an error
     * when it is absent.
     */
    val mProductDetailsMap: MutableMap<String, ProductDetails> = HashMap()
    /**
     * Registers this object as the purchases listener, so every purchase flow result comes back to
     * onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context).setListener(this).build()

    /** Runs [action] once the client is connected. */
    private fun whenReady(action: () -> Unit) {
        if (billingClient.isReady) return action()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup runs the action; any other code reports an error with flag
                // false, and the action is dropped, not retried.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) action()
                else mListener?.onBillingError("Error: ${billingResult.debugMessage}", false)
            }

            // Nothing is done here; the next whenReady call finds isReady false and connects
            // again.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Answered through [ProductDetailsHandler]. */
    fun queryProductDetails(productIds: List<String> = listOf(PRODUCT_PRO), restoring: Boolean = false) = whenReady {
        // Every id is queried as an in-app product; for example, restoring with the ids
        // [unlock_pro] sends one product entry.
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build(),
            ProductDetailsHandler(this, restoring)
        )
    }

    /** Buys pro with the details an earlier [queryProductDetails] cached; the result comes to [onPurchasesUpdated]. */
    fun launchBillingFlow(activity: Activity) {
        val details = mProductDetailsMap[PRODUCT_PRO]
        // Checked before connecting, so a missing entry fails at once with flag true.
        if (details == null) {
            mListener?.onBillingError("Item not found for purchase!", true)
            return
        }
        whenReady {
            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            ).build()
            val result = billingClient.launchBillingFlow(activity, params)
            // A non-OK launch is reported at once with flag true; an OK one leaves the outcome to
            // onPurchasesUpdated.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                mListener?.onBillingError("Error: ${result.debugMessage}", true)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A user cancel also arrives as a non-OK code and is reported as an error with flag true.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            onPurchases(purchases, true)
        } else {
            mListener?.onBillingError("Error: ${billingResult.debugMessage}", true)
        }
    }

    fun restorePurchases(activity: Activity) = whenReady {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { billingResult, purchases ->
            activity.runOnUiThread {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onPurchases(purchases, false)
                else mListener?.onBillingError("Error: ${billingResult.debugMessage}", false)
            }
        }
    }

    /** The details of the purchased products go to the listener with restoring set; none is an error. */
    private fun onPurchases(purchases: List<Purchase>, flag: Boolean) {
        // Pending purchases are dropped, and a purchase listing several products yields each id;
        // one purchased unlock_pro plus one pending purchase gives [unlock_pro].
        val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.flatMap { it.products }
        if (owned.isEmpty()) mListener?.onBillingError("No purchase found!", flag)
        else queryProductDetails(owned, true)
    }

    companion object {
        const val PRODUCT_PRO = "unlock_pro"
    }
}
