/*
 * Takes the result of a product-details query and hands it to the listener held by the given
 * BillingDataSource. On an OK response with a non-empty list, each product is stored by id in the
 * data source's shared map, and then the list and the restoring flag are passed on. An empty list
 * or a non-OK response code is reported as an error instead. The listener is nullable, so any
 * outcome is dropped when no listener is set.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.privevel.esportlogo.billing.BillingDataSource

class ProductDetailsHandler(
    val mBillingDataSource: BillingDataSource,
    val mRestoring: Boolean
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        mBillingDataSource.apply {

            val aPdMap = mProductDetailsMap
            val aListener = mListener

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val aProductDetails = productDetailsResult.productDetailsList

                if (aProductDetails.isEmpty()) {
                    aListener?.onBillingError("Item not found for purchase!", false)
                    return
                }
                // The map belongs to the data source, so entries from earlier queries stay in it.
                // The loaded callback gets only the products from this response, not the whole
                // map.
                aProductDetails.forEach {
                    aPdMap[it.productId] = it
                }
                if (aPdMap.isNotEmpty()) {
                    aListener?.onProductDetailsLoaded(
                        aProductDetails,
                        mRestoring
                    )
                } else {
                    aListener?.onBillingError("Item not found for purchase!", false)
                }
            } else {
                // A failed query is reported with the client's debugMessage inside the error text,
                // and with the same false flag as the other errors here.
                aListener?.onBillingError("Error: ${billingResult.debugMessage}", false)
            }
        }
    }
}
