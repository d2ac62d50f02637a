/*
 * Shows a square preview of either an image or the first page of a PDF, both passed by Uri in the
 * launching Intent, with buttons to confirm, go back, open and share, plus a banner ad. onCreate
 * reads the `param_url`, `param_transparent` and `param_type` extras. When `param_type` is false,
 * it takes the PDF path and hides the confirm button. The AdView handed back by loadBannerAds is
 * kept in adView, so that onPause, onResume and onDestroy can forward the lifecycle to it. Window
 * insets are applied once at creation and again only when the orientation actually changes.
 */
package com.privevel.esportlogo.editing

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.PreviewSaveClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.privevel.android.kotlin.extension.MaterialColorEx
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.BannerAdsListener
import com.privevel.esportlogo.activity.BaseActivity
import com.privevel.esportlogo.activity.loadBannerAds
import com.privevel.esportlogo.databinding.ActivityPreviewBinding
import com.privevel.esportlogo.support.ex.FileUtils
import com.privevel.esportlogo.support.ex.glideTransform
import com.privevel.esportlogo.support.ex.setupEdgeToEdge
import java.io.File

class PreviewActivity : BaseActivity() {
    /**
     * Set from the `param_url` extra in onCreate, and null when the extra is missing.
     */
    @JvmField var url: Uri? = null
    private var transparentBackground = true
    @JvmField var isImage = true
    /**
     * Holds the last orientation seen, so onConfigurationChanged can skip configuration changes
     * that leave the orientation the same.
     */
    private var currentOrientation = 0
    private var adView: AdView? = null

    /**
     * The binding is inflated lazily on first access, which happens in applyWindowInsets before
     * setContentView.
     */
    private val binding: ActivityPreviewBinding by lazy {
        ActivityPreviewBinding.inflate(layoutInflater)
    }

    /**
     * The launcher is registered during construction, before the activity is started, as the
     * Activity Result API requires. Its callback is empty, so any result it delivers is ignored.
     */
    @JvmField val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (currentOrientation != newConfig.orientation) {
            currentOrientation = newConfig.orientation
            applyWindowInsets()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        currentOrientation = resources.configuration.orientation
        // This runs before super.onCreate and is the first access to the binding, so the layout is
        // inflated here.
        applyWindowInsets()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        url = intent.getParcelableExtra("param_url")
        // A missing extra counts as true, so the background is applied by default.
        transparentBackground = intent.getBooleanExtra("param_transparent", true)
        isImage = intent.getBooleanExtra("param_type", true)
        if (transparentBackground) {
            binding.previewImage.scaleType = ImageView.ScaleType.FIT_XY
            // A view's background is drawn behind its image, so this resource shows through
            // wherever the loaded picture is transparent.
            binding.previewImage.setBackgroundResource(R.drawable.transparent_repeat_drawable)
        }
        if (isImage) {
            url?.let {
                // The target is a square as wide as the screen. For example, a 1080 px wide
                // display requests 1080 by 1080, and centerCrop trims whatever does not fit.
                Glide.with(binding.previewImage)
                    .load(it)
                    .apply(
                        RequestOptions().override(
                            resources.displayMetrics.widthPixels,
                            resources.displayMetrics.widthPixels
                        )
                    )
                    .apply(glideTransform(binding.previewImage.context))
                    .centerCrop()
                    .into(binding.previewImage)
            }
        } else {
            binding.primaryButton.visibility = View.GONE
            // Renders the first page of the PDF into a bitmap
            val bitmap = try {
                // When the Uri cannot be turned into a path, bitmap becomes null and nothing is
                // loaded into the preview.
                val pdfFile = FileUtils.getPathFromUri(url, this)?.let { File(it) }
                if (pdfFile != null) {
                    val fileDescriptor = ParcelFileDescriptor.open(
                        pdfFile, ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    // The descriptor, the renderer and the page are closed even if rendering throws.
                    fileDescriptor.use {
                        PdfRenderer(fileDescriptor).use { renderer ->
                            renderer.openPage(0).use { page ->
                                val finalBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
                                // With a null clip and a null transform, the page is scaled to
                                // fill the whole 1000 by 1000 bitmap, whatever the page's own
                                // aspect ratio.
                                page.render(finalBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                // The bitmap is the value returned through the three `use` blocks;
                                // only the page, renderer and descriptor are closed.
                                finalBitmap
                            }
                        }
                    }
                } else
                    null
            } catch (e: Exception) {
                // Any failure, such as a missing file or an unreadable PDF, is printed and treated
                // as having no bitmap.
                e.printStackTrace()
                null
            }
            if (bitmap != null)
                Glide.with(binding.previewImage)
                    .load(bitmap)
                    .apply(
                        RequestOptions().override(
                            resources.displayMetrics.widthPixels,
                            resources.displayMetrics.widthPixels
                        )
                    )
                    .apply(glideTransform(binding.previewImage.context))
                    .centerCrop()
                    .into(binding.previewImage)
        }
        if (binding.previewImage.viewTreeObserver.isAlive) {
            binding.previewImage.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.previewImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        binding.primaryButton.setOnClickListener {
            // Confirming returns RESULT_OK to the caller. This button is hidden in PDF mode, so
            // only image previews can be confirmed.
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.secondaryButton.setOnClickListener {
            goBack()
        }
        // Both buttons use the same listener class, told apart only by the second argument. The
        // `!!` throws if the layout has no view with that id.
        findViewById<View>(R.id.button_open)!!.setOnClickListener(PreviewSaveClickListener(this, 0))
        findViewById<View>(R.id.button_share)!!.setOnClickListener(PreviewSaveClickListener(this, 1))
        loadBannerAds(
            this, binding.adContainer,
            object : BannerAdsListener {
                // Any ad kept from before is destroyed, and the container is hidden so it takes no
                // space.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adView?.destroy()
                    adView = null
                    binding.adContainer.visibility = View.GONE
                }

                // The ad is kept so that the lifecycle overrides below can pause, resume and
                // destroy it.
                override fun onAdLoaded(ad: AdView) {
                    adView = ad
                    binding.adContainer.setBackgroundColor(
                        MaterialColorEx.backgroundColor(
                            binding.adContainer
                        )
                    )
                }
            }
        )
    }

    override fun onDestroy() {
        // The ad is destroyed before the activity finishes its own teardown.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> goBack()
        }
        // Returning true marks every menu item as handled, although only the home button does
        // anything.
        return true
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    private fun applyWindowInsets() {
        // The 16 dp dimension is converted to pixels before being passed along with the root,
        // content and ad views.
        setupEdgeToEdge(
            binding.root, binding.contentContainer, binding.adContainer,
            resources.getDimensionPixelSize(R.dimen.dp16)
        )
    }
}
