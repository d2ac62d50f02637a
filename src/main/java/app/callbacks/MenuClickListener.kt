/*
 * Handles two kinds of menu clicks, chosen by action. For action 0, a tap in the text-editing item
 * strip updates which item is selected, scrolls the strip to center it, and switches
 * textPanelFlipper to the matching panel. Fonts, colors or gradient swatches are refreshed from
 * the draw view where needed. For any other action, a tap on a settings row is matched by the
 * row's title resource and opens the rating dialog, a share chooser, the store listing, a web
 * page, feedback, purchase restore or the upgrade screen.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View

import com.google.android.material.button.MaterialButton
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.FeedbackActivity
import com.privevel.esportlogo.activity.UpgradeProActivity
import com.privevel.esportlogo.editing.EditingActivity
import com.privevel.esportlogo.settings.RatingEx
import com.privevel.esportlogo.settings.SettingActivity
import com.privevel.esportlogo.settings.SettingAdapter

/**
 * owner and index depend on action. Action 0 expects an EditingActivity and the clicked child's
 * index in textItemsContainer. Any other action expects a SettingAdapter and an index into its
 * items.
 */
class MenuClickListener(private val owner: Any?, private val index: Int, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = owner as EditingActivity
                val view = v!!
                // Index 0 only clears the first child's selection and leaves the others as they
                // are. Any other index walks children from 1 on and marks each one selected only
                // if its id equals the clicked view's id.
                if (index == 0) {
                    (activity.getBinding().textItemsContainer.getChildAt(index) as MaterialButton).isSelected = false
                } else {
                    for (i in 1 until activity.getBinding().textItemsContainer.childCount) {
                        (activity.getBinding().textItemsContainer.getChildAt(i) as MaterialButton).isSelected = activity.getBinding().textItemsContainer.getChildAt(i).id == view.id
                    }
                }
                // Center the clicked item in the scroll view
                val itemsList = activity.getBinding().textItemsList
                // For example, an item at x=600 with width 100 in a 400-wide list scrolls to 600 +
                // 50 - 200 = 450.
                itemsList.smoothScrollTo(view.x.toInt() + view.width / 2 - itemsList.width / 2, 0)
                // Panels are chosen by view id, not by index. An id that matches no branch only
                // changes the selection and the scroll.
                when (view.id) {
                    activity.getBinding().textFontButton.id -> {
                        // Fonts open from the draw view's current typeface without changing the
                        // flipper.
                        activity.showFonts(activity.getBinding().drawView.typeface)
                    }
                    activity.getBinding().textColorButton.id -> {
                        activity.getBinding().textPanelFlipper.displayedChild = 1
                        // Panel 1 is shown first, and then setupTextColors fills its color list.
                        activity.setupTextColors()
                    }
                    activity.getBinding().textPanel2Button.id -> {
                        activity.getBinding().textPanelFlipper.displayedChild = 2
                    }
                    activity.getBinding().textGradientButton.id -> {
                        val colors = activity.getBinding().drawView.textGradientColor
                        // The angle and swatches are synced from the draw view only when it holds
                        // exactly two gradient colors. Otherwise panel 3 opens with whatever the
                        // swatches showed before.
                        if (colors != null && colors.size == 2) {
                            activity.getBinding().textGradientAngleSlider.value = activity.getBinding().drawView.getGradientAngle()
                            activity.getBinding().textGradientStart.backgroundTintList = ColorStateList.valueOf(colors[0])
                            activity.getBinding().textGradientEnd.backgroundTintList = ColorStateList.valueOf(colors[1])
                        }
                        activity.getBinding().textPanelFlipper.displayedChild = 3
                    }
                    activity.getBinding().textPanel4Button.id -> {
                        activity.getBinding().textPanelFlipper.displayedChild = 4
                    }
                    activity.getBinding().textPanel5Button.id -> {
                        activity.getBinding().textPanelFlipper.displayedChild = 5
                    }
                    activity.getBinding().textPanel6Button.id -> {
                        activity.getBinding().textPanelFlipper.displayedChild = 6
                    }
                    activity.getBinding().textPanel7Button.id -> {
                        activity.getBinding().textPanelFlipper.displayedChild = 7
                    }
                }
            }
            else -> {
                val adapter = owner as SettingAdapter
                val activity = adapter.activity
                // index must lie within adapter.items; an index out of range throws.
                val model = adapter.items[index]
                // A title not listed below does nothing.
                when(model.title) {
                    R.string.rate_us -> RatingEx.showRateDialog(activity, 1, true)
                    R.string.recommended ->
                        try {
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                activity.applicationContext.getString(R.string.app_name)
                            )
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Let me recommend you " + activity.applicationContext.getString(R.string.app_name) + " application https://play.google.com/store/apps/details?id=" + activity.applicationContext.packageName
                            )
                            // Any failure while starting the chooser is caught and printed, so the
                            // tap then shows nothing.
                            activity.startActivity(Intent.createChooser(shareIntent, "Recommend via..."),)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    R.string.our_apps ->
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
                            // setPackage limits the intent to the Play Store app. If that app is
                            // missing, ActivityNotFoundException falls through to the same URL
                            // without a package, so any other handler can open it.
                            intent.setPackage("com.android.vending")
                            activity.startActivity(intent,)
                        } catch (exc: ActivityNotFoundException) {
                            try {
                                val fallbackIntent = Intent(Intent.ACTION_VIEW)
                                fallbackIntent.data = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
                                activity.startActivity(fallbackIntent,)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    // The page URL is the website string with the terms path string appended, and
                    // the privacy row below builds its URL the same way.
                    R.string.terms_conditions -> SettingActivity.openUrl(activity, activity.getString(R.string.website) + activity.getString(R.string.app_terms))
                    R.string.privacy_policy -> SettingActivity.openUrl(activity, activity.getString(R.string.website) + activity.getString(R.string.app_privacy))
                    R.string.feedback -> activity.feedbackLauncher.launch(Intent(
                        activity,
                        FeedbackActivity::class.java
                    ))
                    // Restore runs only when billingDataSource is non-null; otherwise the tap is
                    // ignored.
                    R.string.restore -> if (activity.billingDataSource != null) {
                        activity.billingDataSource!!.restorePurchases(activity)
                    }
                    R.string.unlock_pro -> {
                        activity.upgradeProLauncher.launch(Intent(
                            activity,
                            UpgradeProActivity::class.java
                        ))
                    }
                }
            }
        }
    }
}
