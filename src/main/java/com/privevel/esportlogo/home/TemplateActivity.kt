/*
 * Shows a two-column grid of rendered templates and lets the user change the name drawn on them.
 * The templates are parsed once from a bundled JSON asset. drawTemplates renders each one to a
 * square bitmap in the background, passes the templates and bitmaps together to the adapter, then
 * fades out the loading views. Renaming reruns the drawing with the new name. Insets reported
 * during edge-to-edge setup are kept in public fields, and the banner ad is paused, resumed and
 * destroyed with the activity.
 */
package com.privevel.esportlogo.home

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.BindingDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.MultiPurposeListener
import app.tasks.ObjectActionTask
import app.transform.MultiFunction
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.BannerAdsListener
import com.privevel.esportlogo.activity.BaseActivity
import com.privevel.esportlogo.activity.loadBannerAds
import com.privevel.esportlogo.databinding.ActivityTemplateBinding
import com.privevel.esportlogo.settings.SettingActivity
import com.privevel.esportlogo.sticker.ADrawViewCapture
import com.privevel.esportlogo.support.ex.copyBundledBackground
import com.privevel.esportlogo.support.ex.dpToPx
import com.privevel.esportlogo.support.ex.setupEdgeToEdge
import com.privevel.esportlogo.support.json.LogoTemplate
import com.privevel.esportlogo.support.utils.Typefaces
import com.privevel.kotlin.coroutine.AsyncTaskCoroutines

/**
 * The gallery: every bundled template drawn with the current logo name. A tap opens the template
 * in the editor.
 */
class TemplateActivity : BaseActivity() {
    /**
     * Lazy, so the binding is built on first use in onCreate, once the activity can inflate.
     */
    private val binding: ActivityTemplateBinding by lazy {
        BindingDispatcher(this, 11).invoke() as ActivityTemplateBinding
    }
    var selectedTemplate: LogoTemplate? = null
    val editingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MultiPurposeListener(0)
    )
    /**
     * Written by the edge-to-edge callback in onCreate; both stay 0 until insets are reported.
     */
    var insetTop = 0
    var insetBottom = 0

    /**
     * Starts from the name a new LogoTemplate carries, or empty when that is null.
     */
    private var logoName: String = LogoTemplate().yourName ?: ""
    private val typefaces = Typefaces()
    /**
     * Parsed on first access. That first access happens in the first drawTemplates' background
     * work, so the file read stays off the main thread, and onPostExecute reuses the same list.
     */
    private val templates: List<LogoTemplate> by lazy {
        assets.open(TEMPLATES_ASSET).reader().use {
            Gson().fromJson(it, Array<LogoTemplate>::class.java).toList()
        }
    }
    private val adapter = TemplateAdapter { MultiFunction(this, 7).invoke(it) }
    private var adView: AdView? = null
    /**
     * Lazy because it needs the inflated root; a missing id fails at first use.
     */
    private val layoutViews: ConstraintLayout by lazy { binding.root.findViewById(R.id.layout_views)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupEdgeToEdge(binding.root, layoutViews, binding.bottomAppBar) { top, bottom ->
            insetTop = top
            insetBottom = bottom
        }
        // Two columns, matching the tile width computed in drawTemplates.
        binding.rcViewTemplate.layoutManager = GridLayoutManager(this, 2)
        binding.rcViewTemplate.adapter = adapter
        binding.textViewLogoName.text = logoName
        // One listener serves the row, the name label and the edit button, so all three open the
        // same dialog.
        val changeName = View.OnClickListener { showNameDialog() }
        binding.layoutChangeName.setOnClickListener(changeName)
        binding.textViewLogoName.setOnClickListener(changeName)
        binding.materialButtonEdit.setOnClickListener(changeName)
        binding.materialButtonSettings.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        drawTemplates()
        loadBannerAds(this, binding.layoutAds, object : BannerAdsListener {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failed ad takes no space.
                adView?.destroy()
                adView = null
                binding.layoutAds.visibility = View.GONE
            }

            override fun onAdLoaded(ad: AdView) {
                adView = ad
            }
        })
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onDestroy() {
        // adView is null when no ad loaded or loading failed, so there is nothing to release then.
        adView?.destroy()
        super.onDestroy()
    }

    private fun showNameDialog() {
        val input = EditText(this).apply {
            setSingleLine()
            setText(logoName)
            setSelection(text.length)
        }
        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        val box = FrameLayout(this).apply {
            setPadding(padding, padding / 2, padding, 0)
            addView(input)
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.logo_name)
            .setView(box)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                if (name.isNotEmpty() && name != logoName) {
                    logoName = name
                    binding.textViewLogoName.text = name
                    drawTemplates()
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Draws every template off the main thread, one after another on the shared executor, so a
     * later name always lands last. The progress and its hint show until the drawings are in.
     */
    private fun drawTemplates() {
        // Loading views are made fully visible again, since an earlier run faded them out.
        binding.progressLoading.alpha = 1f
        layoutViews.findViewById<View>(R.id.textViewHint)!!.alpha = 1f
        // Captured here so the background work uses this call's name even if logoName changes
        // meanwhile.
        val name = logoName
        // Half of the screen width left after 48dp of margins. If 48dp is 144px on a 1080 screen,
        // each tile is (1080 - 144) / 2 = 468.
        val size = (resources.displayMetrics.widthPixels - 48.dpToPx(this)) / 2
        object : AsyncTaskCoroutines<Void, Void, List<Bitmap?>>() {
            /**
             * Mapped in template order, so the bitmap list lines up index by index with templates
             * when both reach the adapter.
             */
            override fun doInBackground(vararg params: Void?): List<Bitmap?> = templates.map {
                // Type 3 backgrounds get copyBundledBackground first, as the editor does before
                // drawing the same template.
                if (it.backgroundType == 3) copyBundledBackground(this@TemplateActivity, it.background)
                try {
                    // A new capture per template, since a capture keeps the paths it has drawn.
                    // The template takes the name, so the editor opens with it too.
                    ADrawViewCapture().initItemTemplateDirect(
                        this@TemplateActivity, ARTWORK_KEY, size, size, name, it, typefaces
                    )
                } catch (e: Exception) {
                    // A template that fails to draw leaves null in its slot without stopping the
                    // others, so the list length still matches.
                    e.printStackTrace()
                    null
                }
            }

            override fun onPostExecute(result: List<Bitmap?>) {
                adapter.submit(templates, result)
                // The fade is posted to the layout's queue and runs after the adapter already has
                // the new items.
                layoutViews.post(ObjectActionTask(layoutViews, FADE_LOADING))
            }
        }.executeOnExecutor()
    }

    companion object {
        /**
         * Read once by the templates property; the asset must parse as a JSON array of
         * LogoTemplate.
         */
        const val TEMPLATES_ASSET = "templates/templates.json"
        // The bundled artwork is plain SVG, and AESCrypto hands it on without using a key.
        const val ARTWORK_KEY = ""
        // ObjectActionTask's ViewGroup kind: fades the progress and the hint (children 1 and 2).
        const val FADE_LOADING = 15
    }
}
