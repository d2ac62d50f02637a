/*
 * Creates one BillingDataSource with itself as listener and asks for the pro details at once, so
 * they can be cached before the buy tap. Buying swaps the button for a spinner, restoring queries
 * owned purchases, and billing errors are posted to the UI thread through DispatchTask.
 */
package com.privevel.esportlogo.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.BindingDispatcher
import app.dispatch.DispatchTask
import com.android.billingclient.api.ProductDetails
import com.privevel.esportlogo.billing.BillingDataSource
import com.privevel.esportlogo.databinding.ActivityUpgradeProBinding
import com.privevel.esportlogo.support.ex.setupEdgeToEdge

/** Buys or restores pro; RESULT_OK once Play reports it owned. */
class UpgradeProActivity : BaseActivity(), BillingDataSource.BillingListener {
    private val mBinding by lazy { BindingDispatcher(this, 10).invoke() as ActivityUpgradeProBinding }
    private var billingDataSource: BillingDataSource? = null

    fun getBinding() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setupEdgeToEdge(mBinding.root, mBinding.root, mBinding.root)
        billingDataSource = BillingDataSource(this, this)
        // Fetched ahead so launchBillingFlow finds the pro details; a tap before they arrive ends
        // with an item-not-found error.
        billingDataSource?.queryProductDetails()
        mBinding.purchaseButton.setOnClickListener {
            // Hiding and disabling the button blocks a second purchase flow while one is running.
            mBinding.loadingView.visibility = View.VISIBLE
            mBinding.purchaseButton.visibility = View.INVISIBLE
            mBinding.purchaseButton.isEnabled = false
            billingDataSource?.launchBillingFlow(this)
        }
        mBinding.buttonRestore.setOnClickListener { billingDataSource?.restorePurchases(this) }
        mBinding.imageClose.setOnClickListener { goBack() }
    }

    // A failed purchase gives the button back (16); other errors are only shown (17).
    override fun onBillingError(msg: String, flag: Boolean) {
        runOnUiThread(if (flag) DispatchTask(16, this, Exception(msg)) else DispatchTask(17, this, msg))
    }

    override fun onProductDetailsLoaded(list: List<ProductDetails>, restoring: Boolean) {
        // The details load made at start arrives with restoring false and is ignored here.
        if (restoring) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
