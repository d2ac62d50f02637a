/*
 * Robolectric tests that drive the settings, feedback and upgrade screens and BillingDataSource
 * against the BillingClient in stubs. That BillingClient's static products and purchases lists
 * decide every billing answer. Tests that need the pro product add it before building the
 * activity. Clicks queue their work on the paused main looper, so each test calls idle() before it
 * reads started intents, toasts, button state or finish state. Started activities are read from
 * Robolectric's queue one at a time, so each click's intent is checked right after that click.
 */
package com.privevel.esportlogo.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.FeedbackActivity
import com.privevel.esportlogo.activity.UpgradeProActivity
import com.privevel.esportlogo.billing.BillingDataSource
import com.privevel.esportlogo.billing.BillingDataSource.Companion.PRODUCT_PRO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsBillingTest {

    /**
     * The lists are static, so whatever one test adds would otherwise still be there in every
     * later test run in the same JVM.
     */
    @After
    fun clearStandIn() {
        BillingClient.products.clear()
        BillingClient.purchases.clear()
    }

    /**
     * Runs every task queued on the main looper, so posted click handlers, dialogs and toasts
     * exist before the assertions look for them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the row titled [title] and returns the activity it started, if any. */
    private fun clickRow(activity: SettingActivity, title: Int): Intent? {
        // A RecyclerView only binds view holders once it is measured and laid out, and there is no
        // real window here, so the list is sized by hand to 1080 by 4000 px. Any row the test
        // clicks must fall inside that height, or its holder lookup gives null and the !! fails.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSettings)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // A title missing from the adapter's items gives index -1.
        val index = (list.adapter as SettingAdapter).items.indexOfFirst { it.title == title }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
        // nextStartedActivity removes the oldest unread intent, so each call sees only what its
        // own click started, and null when the click started nothing, as restore and rate-us do.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachSettingsRowStartsWhatItNames() {
        // setup() runs create, start, resume and visible, so the settings list is attached before
        // any row is clicked.
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The share text and the rating link must both end with this store address built from the
        // package name.
        val store = "https://play.google.com/store/apps/details?id=" + activity.packageName
        // The share row starts a chooser, so the shared text is read from the intent wrapped in
        // EXTRA_INTENT.
        val share = clickRow(activity, R.string.recommended)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        assertEquals("com.android.vending", clickRow(activity, R.string.our_apps)!!.`package`)
        assertEquals("https://example.com/terms", clickRow(activity, R.string.terms_conditions)!!.dataString)
        assertEquals("https://example.com/privacy", clickRow(activity, R.string.privacy_policy)!!.dataString)
        assertEquals(FeedbackActivity::class.java.name, clickRow(activity, R.string.feedback)!!.component!!.className)
        assertEquals(UpgradeProActivity::class.java.name, clickRow(activity, R.string.unlock_pro)!!.component!!.className)
        // Restore without a purchase unlocks nothing and reports the billing error.
        assertNull(clickRow(activity, R.string.restore))
        // Restore finds no purchase because the purchases list is empty in this test.
        assertEquals("Billing Error!", ShadowToast.getTextOfLatestToast())
        // Rate-us starts nothing by itself. It opens a dialog, and only the dialog's positive
        // button starts the store intent checked below.
        assertNull(clickRow(activity, R.string.rate_us))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(store, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun feedbackMailCarriesTheSubject() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The text typed here must arrive as the mail's subject.
        activity.findViewById<EditText>(R.id.textInputEditLayoutOutlineBox)!!.setText("Logo idea")
        activity.findViewById<View>(R.id.buttonSendMail)!!.performClick()
        // The send button also starts a chooser, so the mail intent is the one wrapped in
        // EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("Logo idea", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun purchaseOnTheStandInEndsUnpaidWithTheButtonEnabledAgain() {
        // With the product present but no purchase added, the stub's billing flow answers
        // USER_CANCELED with the debug message "User canceled".
        BillingClient.products.add(ProductDetails(PRODUCT_PRO))
        val activity = Robolectric.buildActivity(UpgradeProActivity::class.java).setup().get()
        val binding = activity.getBinding()
        binding.purchaseButton.performClick()
        idle()
        // After the cancel, the activity must undo its loading state: the button is shown and
        // enabled again and the loading view is hidden. The toast ends with the stub's debug
        // message.
        assertTrue(binding.purchaseButton.isEnabled)
        assertEquals(View.VISIBLE, binding.purchaseButton.visibility)
        assertEquals(View.INVISIBLE, binding.loadingView.visibility)
        assertEquals("Oops: Error: User canceled", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun onlyAPurchaseUnlocksPro() {
        BillingClient.products.add(ProductDetails(PRODUCT_PRO))
        val activity = Robolectric.buildActivity(UpgradeProActivity::class.java).setup().get()
        // Restore with an empty purchases list reports that no purchase was found and leaves the
        // activity open.
        activity.getBinding().buttonRestore.performClick()
        idle()
        assertEquals("Error Purchase: No purchase found!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // queryPurchasesAsync now returns this PURCHASED purchase of the pro product, so the
        // second restore finishes the activity with RESULT_OK.
        BillingClient.purchases.add(Purchase(listOf(PRODUCT_PRO), Purchase.PurchaseState.PURCHASED))
        activity.getBinding().buttonRestore.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun productDetailsReachTheListenerAndAnEmptyListIsAnError() {
        // Records every listener call in order, so the assertion checks both what was reported and
        // the sequence.
        val calls = mutableListOf<String>()
        val source = BillingDataSource(RuntimeEnvironment.getApplication(), object : BillingDataSource.BillingListener {
            override fun onBillingError(msg: String, flag: Boolean) { calls += "error $msg" }
            override fun onProductDetailsLoaded(list: List<ProductDetails>, restoring: Boolean) {
                calls += "loaded ${list.map { it.productId }} $restoring"
            }
        })
        // No idle() is needed because the stub answers on the calling thread. With products still
        // empty, the answer is OK with an empty list, which the data source reports as an error
        // rather than a load.
        source.queryProductDetails()
        BillingClient.products.add(ProductDetails(PRODUCT_PRO))
        // This second query finds the pro product and reports it with restoring false.
        source.queryProductDetails()
        assertEquals(listOf("error Item not found for purchase!", "loaded [$PRODUCT_PRO] false"), calls)
        // Loaded details are also kept in mProductDetailsMap, keyed by product id.
        assertTrue(source.mProductDetailsMap.containsKey(PRODUCT_PRO))
    }
}
