/*
 * Hosts the settings screen: it lays out the list edge to edge, fills it with eight titled rows
 * whose clicks go through SettingAdapter, and keeps a BillingDataSource that reports back through
 * the BillingListener methods here. openUrl is also used by the rating prompt.
 */
package com.privevel.esportlogo.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.BindingDispatcher
import app.tasks.ObjectActionTask
import com.android.billingclient.api.ProductDetails
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.BaseActivity
import com.privevel.esportlogo.billing.BillingDataSource
import com.privevel.esportlogo.databinding.ActivitySettingsBinding
import com.privevel.esportlogo.support.ex.setupEdgeToEdge

/** The settings list; each row's click runs MenuClickListener action 1. */
class SettingActivity : BaseActivity(), BillingDataSource.BillingListener {
    // Any kind outside 0..22 builds the settings binding.
    private val binding by lazy { BindingDispatcher(this, -1).invoke() as ActivitySettingsBinding }

    /**
     * Registered as field initialisers, before the activity starts, which the activity result API
     * requires; registering after that throws.
     */
    val feedbackLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val upgradeProLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    var billingDataSource: BillingDataSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupEdgeToEdge(binding.root, binding.appBarLayout, binding.listSettings)
        binding.mainToolbar.setNavigationOnClickListener { goBack() }
        // This activity is both the context and the listener, so billing callbacks arrive in the
        // two overrides below.
        billingDataSource = BillingDataSource(this, this)
        val titles = listOf(
            R.string.rate_us, R.string.recommended, R.string.our_apps, R.string.terms_conditions,
            R.string.privacy_policy, R.string.feedback, R.string.restore, R.string.unlock_pro
        )
        // Row positions follow this list's order, and the position is what each row's click
        // listener receives.
        binding.listSettings.adapter = SettingAdapter(this, titles.map { SettingAdapter.Item(it) })
    }

    override fun onBillingError(msg: String, flag: Boolean) {
        // runOnUiThread runs the task at once when already on the main thread, and posts it there
        // from any other thread.
        runOnUiThread(ObjectActionTask(this, 14))
    }

    override fun onProductDetailsLoaded(list: List<ProductDetails>, restoring: Boolean) {
        // A plain load shows nothing; only a restore gets a toast.
        if (restoring) Toast.makeText(this, R.string.purchase_restored, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun openUrl(activity: Activity, url: String) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
