/*
 * Runs the logo editor. It reads a LogoTemplate from the intent, sizes a square drawing canvas
 * once layout is known, draws the template into it, and fills the colour, font and slider panels
 * from the template. Clicks, slider moves and colour picks go to listener objects that carry an
 * action code and call back into this activity's public methods, which switch the tab flipper,
 * open the gradient colour panel or change the drawing view. Saving runs ExportData in the
 * background and opens a preview, and pendingAction holds the wiring of the share and download
 * buttons until performPendingAction runs it.
 */
package com.privevel.esportlogo.editing

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.BindingDispatcher
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ButtonToggleListener
import app.callbacks.ColorSelectedHandler
import app.callbacks.EditingClickListener
import app.callbacks.EditingRunnable
import app.callbacks.EditingSliderListener
import app.callbacks.ExportClickListener
import app.callbacks.ExportResultHandler
import app.callbacks.GradientPanelClickListener
import app.callbacks.MenuClickListener
import app.callbacks.MultiPurposeListener
import app.callbacks.SaveClickListener
import app.color.ColorClickListener
import app.input.HexColorInputFilter
import app.insets.BottomSheetShowListener
import app.insets.MediaScanListener
import app.recycler.ScrollToPositionTask
import app.tasks.DialogClickListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.color.MaterialColors
import com.google.android.material.slider.Slider
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.BannerAdsListener
import com.privevel.esportlogo.activity.BaseActivity
import com.privevel.esportlogo.activity.loadBannerAds
import com.privevel.esportlogo.color.BackgroundColorAdapter
import com.privevel.esportlogo.color.ColorAdapter
import com.privevel.esportlogo.color.TextGradientAdapter
import com.privevel.esportlogo.databinding.ActivityEditingBinding
import com.privevel.esportlogo.databinding.TextDialogBinding
import com.privevel.esportlogo.fonts.FontAdapter
import com.privevel.esportlogo.fonts.FontBean
import com.privevel.esportlogo.fonts.FontLoadListener
import com.privevel.esportlogo.fonts.LoadFont
import com.privevel.esportlogo.sticker.OnADrawViewNewListener
import com.privevel.esportlogo.support.bean.ColorK
import com.privevel.esportlogo.support.ex.copyBundledBackground
import com.privevel.esportlogo.support.ex.buildSolidColorList
import com.privevel.esportlogo.support.ex.getGradientColors
import com.privevel.esportlogo.support.ex.getTextGradientColors
import com.privevel.esportlogo.support.ex.setupEdgeToEdge
import com.privevel.esportlogo.support.json.LogoTemplate
import com.privevel.esportlogo.support.utils.Typefaces
import com.privevel.kotlin.coroutine.AsyncTaskCoroutines
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Edits the template passed as "_template_" on an ADrawViewNew: title, font, colours, outline,
 * background, layer order, and saves it as PNG or PDF.
 */
class EditingActivity : BaseActivity() {
    /**
     * Set first thing in onCreate; any use before that throws, being lateinit.
     */
    private lateinit var mBinding: ActivityEditingBinding
    fun getBinding(): ActivityEditingBinding = mBinding

    /**
     * Stays null only when the intent carried no template, and in that case the activity finishes
     * before anything reads it.
     */
    var logoTemplate: LogoTemplate? = null
    // The template's own colours, offered first in the background colour list.
    var backgroundColors: ArrayList<String>? = null
    // Transparent only, until loadBackgroundImages adds the bundled images.
    val backgroundImages = arrayListOf(ColorK(0, ""))
    val colorAdapterBackground = BackgroundColorAdapter(ColorSelectedHandler(this, 3))
    /**
     * The stroke, outline and text lists are filled with one shared colour list in initEditor, but
     * each keeps its own adapter and its own handler code.
     */
    private val colorAdapterText = ColorAdapter(ColorSelectedHandler(this, 4))
    private val colorAdapterStroke = ColorAdapter(ColorSelectedHandler(this, 0))
    private val colorAdapterOutline = ColorAdapter(ColorSelectedHandler(this, 1))
    /**
     * Actions 5 and 2 send picks to the text and outline gradient handlers, together with the row
     * selected in that adapter; isEditOutline records which of the two is being edited.
     */
    val colorAdapterTextGradient = TextGradientAdapter(PanelColorListener(false, 5))
    val colorAdapterOutlineGradient = TextGradientAdapter(PanelColorListener(true, 2))
    // Solid colours under the colour picker; which gradient stop they set is in their listener.
    private val pickerListener = PanelColorListener(false, -1)
    /**
     * Filled in initEditor with the template's solid colours plus backgroundColors.
     * applyPickerColor and the picker listener also pass their colours through this adapter.
     */
    private val colorAdapterExtra = TextGradientAdapter(pickerListener)
    private val typefaces = Typefaces()
    /**
     * Null until the first font load finishes. openEditor checks it to avoid opening the text
     * panel on an empty font page.
     */
    private var fontAdapter: FontAdapter? = null
    /**
     * Stops a second load from starting while the first runs. It is never reset, so fonts load at
     * most once per activity.
     */
    private var fontsLoading = false
    /**
     * Set by ExportData's result and cleared by performPendingAction, so each export's wiring runs
     * at most once.
     */
    private var pendingAction: Runnable? = null
    /**
     * Kept so onDestroy can release the banner; it stays null when no ad loaded.
     */
    private var adView: AdView? = null

    var isExternalLaunch = false
    /**
     * Set by openColorPicker and read by onBackClick and closeSubMenu, so the gradient panel is
     * always closed before any tab.
     */
    @JvmField var isGradientPanelOpen = false
    @JvmField var isSharing = false

    /**
     * The launchers are registered as fields, at construction, because the Activity Result API
     * needs registration before the activity is started.
     */
    val upgradeProLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiPurposeListener(0))
    val export_result = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ExportResultHandler(this, 0))
    @JvmField val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ExportResultHandler(this, 1))
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ExportResultHandler(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = BindingDispatcher(this, 20).invoke() as ActivityEditingBinding
        setContentView(mBinding.root)
        val template: LogoTemplate? = intent.getParcelableExtra("_template_")
        // Without a template there is nothing to edit, so the activity ends before any view is
        // wired.
        if (template == null) {
            finish()
            return
        }
        logoTemplate = template
        // Null entries are dropped. When the template has no colours, backgroundColors stays null.
        backgroundColors = template.colors?.filterNotNull()?.let { ArrayList(it) }

        // The gallery's insets serve until the window reports its own.
        val appBar = findViewById<ViewGroup>(R.id.app_bar_layout)!!
        val bottom = findViewById<ViewGroup>(R.id.layout_bottom)!!
        // A missing extra gives 0, which leaves that bar unpadded until real insets arrive.
        appBar.setPadding(0, intent.getIntExtra("inset_top", 0), 0, 0)
        bottom.setPadding(0, 0, 0, intent.getIntExtra("inset_bottom", 0))
        setupEdgeToEdge(mBinding.root, appBar, bottom)

        // Listeners are wired now, but the template itself is only drawn later, from the layout
        // listener.
        setupViews()
        // Always enabled and tied to this activity's lifecycle, so every back press while it is
        // alive goes through onBackClick.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackClick()
        })

        // The canvas is the largest square the area between the bars holds; the template is drawn
        // once the view has that size.
        val area = mBinding.drawView.parent as View
        area.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Example: an area 1080 wide and 1400 high gives a 1080 square.
                val size = min(area.width, area.height)
                // Before the first measure the size is 0, so the pass just waits for the next
                // layout.
                if (size <= 0) return
                // Until the view's requested width matches, setImageParam is asked for the square,
                // and the listener stays registered to see the next layout.
                if (mBinding.drawView.layoutParams.width != size) {
                    mBinding.drawView.setImageParam(size, size)
                } else if (mBinding.drawView.width == size) {
                    area.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    initEditor(template, size)
                }
            }
        })

        loadBannerAds(this, mBinding.layoutAds, object : BannerAdsListener {
            // A failed banner is destroyed and its slot hidden; a loaded one is only remembered
            // here so onDestroy can free it.
            override fun onAdFailedToLoad(error: LoadAdError) {
                adView?.destroy()
                adView = null
                mBinding.layoutAds.visibility = View.GONE
            }

            override fun onAdLoaded(ad: AdView) {
                adView = ad
            }
        })
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Wires every control to a listener object that carries an action code. Changing a code, or an
     * order that supplies one, changes which action a control triggers.
     */
    private fun setupViews() = with(mBinding) {
        val activity = this@EditingActivity
        imageViewPro.setOnClickListener(EditingClickListener(activity, 0))
        buttonBack.setOnClickListener(EditingClickListener(activity, 1))
        buttonTextTab.setOnClickListener(EditingClickListener(activity, 2))
        buttonOutlineTab.setOnClickListener(EditingClickListener(activity, 3))
        btnSwap.setOnClickListener(EditingClickListener(activity, 4))
        buttonCloseTextTab.setOnClickListener(EditingClickListener(activity, 5))
        buttonEdit.setOnClickListener(EditingClickListener(activity, 6))
        buttonDone.setOnClickListener(EditingClickListener(activity, 7))
        imgMore.setOnClickListener(EditingClickListener(activity, 8))
        buttonCloseOutline.setOnClickListener(EditingClickListener(activity, 9))
        findViewById<View>(R.id.button_font_tab)!!.setOnClickListener(EditingClickListener(activity, 10))
        buttonCloseBackground.setOnClickListener(EditingClickListener(activity, 11))
        // These five share code -1, so whatever handles them must tell them apart by the clicked
        // view.
        for (button in listOf(buttonBackgroundTab, textGradientStart, textGradientEnd, outlineGradientStart, outlineGradientEnd)) {
            button.setOnClickListener(EditingClickListener(activity, -1))
        }
        // Each child's index is the position its MenuClickListener gets, so adding or reordering
        // children shifts what they open.
        for (i in 0 until textItemsContainer.childCount) {
            textItemsContainer.getChildAt(i).setOnClickListener(MenuClickListener(activity, i, 0))
        }
        buttonGroupOutline.addOnButtonCheckedListener(ButtonToggleListener(activity, 0))
        buttonGroupBackground.addOnButtonCheckedListener(ButtonToggleListener(activity, 1))
        // Turning the switch on sets type 6 with value 0, and turning it off sets type 2 with -1.
        // The check skips the call when the view already has the chosen type, so onMenuClick
        // setting isChecked does not re-apply it.
        backgroundGradientLabel.setOnCheckedChangeListener { _, checked ->
            if ((drawView.backgroundGradientType == 6) != checked) {
                drawView.setBackgroundGradientType(if (checked) 6 else 2, if (checked) 0f else -1f)
                updateBackgroundSlider()
            }
        }

        // The list index is the action code passed to EditingSliderListener, so this order must
        // match that listener: sliderTextStrokeWidth is 0 and textGradientAngleSlider is 7.
        listOf(sliderTextStrokeWidth, sliderTextCurve, sliderTextLetterSpacing, sliderTextRotation, sliderOutlineSize,
            sliderOutlineGradientAngle, backgroundGradientLayout, textGradientAngleSlider).forEachIndexed { action, slider ->
            slider.addOnChangeListener(EditingSliderListener(activity, action))
        }
        sliderOutlineGradientAngle.setLabelFormatter(MultiPurposeListener(0))
        textGradientAngleSlider.setLabelFormatter(MultiPurposeListener(0))

        textColorList.adapter = colorAdapterText
        strokeColorList.adapter = colorAdapterStroke
        outlineColorList.adapter = colorAdapterOutline
        rcViewGradient.adapter = colorAdapterTextGradient
        outlineGradientColorList.adapter = colorAdapterOutlineGradient
        rcBackgroundColor.adapter = colorAdapterBackground
        rcTextExtraColor.adapter = colorAdapterExtra

        // Colours from the slider take the same path as the hex field and the list below it.
        colorSlider.listener = { applyPickerColor(it) }
        val hex = findViewById<EditText>(R.id.edit_text_hex)!!
        // A length of 7 fits a # and six digits, the only form the watcher below accepts.
        hex.filters = arrayOf(HexColorInputFilter(), InputFilter.LengthFilter(7))
        hex.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only a complete #RRGGBB is applied, so partial input while typing is ignored;
                // #1A2B3, for instance, waits for one more digit.
                if (Regex("#[0-9a-fA-F]{6}").matches(s)) applyPickerColor(Color.parseColor(s.toString()))
            }
        })

        drawView.setListener(object : OnADrawViewNewListener {
            override fun onTextAngleChanged(angle: Float) {
                // Coerced to the slider's range, because setting a Material Slider value outside
                // valueFrom..valueTo throws.
                sliderTextRotation.value = angle.coerceIn(sliderTextRotation.valueFrom, sliderTextRotation.valueTo)
            }

            override fun onDoubleTap(typeface: Typeface?) = showFonts(typeface)
        })
    }

    /**
     * Called once, from the layout listener, when the canvas has its final square size.
     */
    private fun initEditor(template: LogoTemplate, size: Int) {
        // Type 3 names a file under the bundled backgrounds, as loadBackgroundImages shows; it is
        // copied before initTemplate draws it.
        if (template.backgroundType == 3) copyBundledBackground(this, template.background)
        // The divisor scales the template's own canvas units to the view. For example, a 1080 view
        // and a canvas of 540 give a factor of 2.
        mBinding.drawView.initTemplate(ARTWORK_KEY, template, typefaces, size / template.canvas)
        // Built after initTemplate from the drawing view's colours, then shared by the stroke,
        // outline and text adapters.
        val colors = template.buildSolidColorList(false, mBinding.drawView.getColorList())
        colorAdapterStroke.submitColors(colors)
        colorAdapterOutline.submitColors(colors)
        colorAdapterText.submitColors(colors)
        submit(colorAdapterExtra, template.buildSolidColorList(false, backgroundColors))
        submit(colorAdapterTextGradient, template.getTextGradientColors())
        submit(colorAdapterOutlineGradient, template.getGradientColors(6))

        with(mBinding) {
            // Stroke size, text angle and outline size are stored at a hundred times the slider
            // value, so a textStrokeSize of 250 shows as 2.5. Negative letter spacing is stretched
            // by four, so -0.5 shows as -2.
            setSlider(sliderTextStrokeWidth, template.textStrokeSize / 100)
            setSlider(sliderTextCurve, template.textCurve)
            setSlider(sliderTextLetterSpacing, if (template.letterSpacing < 0) template.letterSpacing * 4 else template.letterSpacing)
            setSlider(sliderTextRotation, template.textAngle / 100)
            setSlider(sliderOutlineSize, template.outlineSize / 100)
            setSlider(sliderOutlineGradientAngle, template.outlineAngle)
            setSlider(textGradientAngleSlider, template.textGradientAngle)
        }
    }

    /**
     * Replaces the whole list and redraws every row; a null list leaves the adapter empty.
     */
    private fun submit(adapter: TextGradientAdapter, colors: ArrayList<ColorK>?) {
        adapter.colors.clear()
        if (colors != null) adapter.colors.addAll(colors)
        adapter.notifyDataSetChanged()
    }

    /**
     * Clamps to the slider's range so an out-of-range stored value cannot throw; 400 on a 0..360
     * slider becomes 360.
     */
    private fun setSlider(slider: Slider, value: Float) {
        slider.value = value.coerceIn(slider.valueFrom, slider.valueTo)
    }

    // A colour from the picker, the hex field or the list below them sets the open gradient stop.
    private fun applyPickerColor(color: Int) {
        // Alpha is dropped and six upper-case digits are written, so 0xFF12AB34 becomes #12AB34.
        // NO_POSITION marks a colour that did not come from a list row.
        ColorClickListener(colorAdapterExtra, RecyclerView.NO_POSITION, ColorK(1, String.format("#%06X", color and 0xFFFFFF)), 2).onClick(mBinding.colorSlider)
    }

    /** Colour list rows: the text and outline gradients, and the solid colours of the picker. */
    inner class PanelColorListener(override var isEditOutline: Boolean, private val action: Int) : TextGradientAdapter.OnColorSelectionListener {
        override var mode = 0
        override val activity: EditingActivity get() = this@EditingActivity

        override fun onUpdate(selected: Boolean, data: Any?) {
            when (action) {
                5 -> ColorSelectedHandler(activity, 5).invoke(data as ColorK, colorAdapterTextGradient.selectedPosition)
                2 -> ColorSelectedHandler(activity, 2).invoke(data as ColorK, colorAdapterOutlineGradient.selectedPosition)
                else -> ColorClickListener(colorAdapterExtra, colorAdapterExtra.selectedPosition, data as ColorK, 2).onClick(mBinding.rcTextExtraColor)
            }
        }
    }

    fun openEditor(index: Int, edit: Boolean) {
        closeSubMenu(true)
        // Child 0 of the flipper is the main menu that closeSubMenu returns to, so editor index 0
        // (text) shows child 1, and any other index shows the child after it.
        mBinding.mainViewFlipperTabs.displayedChild = index + 1
        if (index == 0) {
            // Until the fonts are loaded the panel opens on the colours, not the empty font page.
            if (fontAdapter == null && mBinding.textPanelFlipper.displayedChild == 0) {
                mBinding.textPanelFlipper.displayedChild = 1
                setupTextColors()
            }
            if (edit) showTextDialog()
        } else {
            // Opens on gradient when editing or when the drawing already has outline gradient
            // colours; otherwise it opens on solid colour.
            val gradient = edit || mBinding.drawView.outlineGradientColors != null
            mBinding.buttonGroupOutline.check(if (gradient) R.id.button_outline_gradient else R.id.button_outline_color)
        }
    }

    fun closeSubMenu(closePicker: Boolean) {
        // Closing goes through the same listener as the panel's close button, using the outline
        // flag of the last openColorPicker call.
        if (closePicker && isGradientPanelOpen) GradientPanelClickListener(this, pickerListener.isEditOutline).onClick(mBinding.buttonCloseColorPicker)
        mBinding.mainViewFlipperTabs.displayedChild = 0
    }

    fun onMenuClick(view: View) {
        when (view.id) {
            R.id.button_background_tab -> {
                closeSubMenu(true)
                mBinding.mainViewFlipperTabs.displayedChild = 3
                // The button follows the template's background type: 3 is image, 2 and 6 are
                // gradient, and anything else, including no template, is colour.
                val type = logoTemplate?.backgroundType
                mBinding.backgroundGradientLabel.isChecked = type == 6
                val button = when (type) {
                    3 -> R.id.button_background_image
                    2, 6 -> R.id.button_background_gradient
                    else -> R.id.button_background_color
                }
                if (mBinding.buttonGroupBackground.checkedButtonId != button) mBinding.buttonGroupBackground.check(button)
                updateBackgroundSlider()
            }
            R.id.button_gradient_start -> openColorPicker(false, 0)
            R.id.button_gradient_end -> openColorPicker(false, 1)
            R.id.button_o_gradient_start -> openColorPicker(true, 0)
            R.id.button_o_gradient_end -> openColorPicker(true, 1)
        }
    }

    private fun openColorPicker(outline: Boolean, mode: Int) {
        // Mode 0 is the start stop and 1 the end, matching the start and end buttons in
        // onMenuClick.
        pickerListener.isEditOutline = outline
        pickerListener.mode = mode
        val colors = if (outline) mBinding.drawView.outlineGradientColors else mBinding.drawView.textGradientColor
        // getOrNull skips priming when the drawing has no colours or fewer than mode + 1; the
        // slider then keeps its last colour.
        colors?.getOrNull(mode)?.let { mBinding.colorSlider.setColor(it) }
        // A new close listener is set each time so closing knows whether the text or the outline
        // gradient was open.
        mBinding.buttonCloseColorPicker.setOnClickListener(GradientPanelClickListener(this, outline))
        isGradientPanelOpen = true
        mBinding.gradientPanel.animate().translationY(0f).setDuration(200L).start()
    }

    fun onBackClick() {
        // Back closes the gradient panel first, then any open tab, and leaves through goBack only
        // from the main menu.
        when {
            isGradientPanelOpen -> GradientPanelClickListener(this, pickerListener.isEditOutline).onClick(mBinding.buttonCloseColorPicker)
            mBinding.mainViewFlipperTabs.displayedChild != 0 -> closeSubMenu(true)
            else -> goBack()
        }
    }

    fun setupTextColors() {
        // Returns without change when there is no template; otherwise it rebuilds from the
        // drawing's current colours.
        val template = logoTemplate ?: return
        colorAdapterText.submitColors(template.buildSolidColorList(false, mBinding.drawView.getColorList()))
    }

    /**
     * The first call starts LoadFont, and later calls reuse fontAdapter. While the load runs,
     * further calls only switch the panels, and the load's callback selects the template's font.
     */
    fun showFonts(typeface: Typeface?) {
        mBinding.mainViewFlipperTabs.displayedChild = 1
        mBinding.textPanelFlipper.displayedChild = 0
        val adapter = fontAdapter
        if (adapter != null) {
            selectFont(adapter)
        } else if (!fontsLoading) {
            fontsLoading = true
            LoadFont(this, typefaces, object : FontLoadListener {
                override fun onFontsLoaded(fonts: ArrayList<FontBean>?) {
                    // A null list becomes an empty adapter, so fontAdapter is still set and the
                    // fonts are not requested again.
                    val loaded = FontAdapter(fonts ?: ArrayList(), typefaces, fontListener)
                    fontAdapter = loaded
                    mBinding.rcTextFonts.adapter = loaded
                    selectFont(loaded)
                }
            }).execute()
        }
    }

    private val fontListener = object : FontAdapter.OnFontSelectedListener {
        override fun onFontSelected(font: String, position: Int, typeface: Typeface?) {
            // Falls back to fonts/<name> from assets and then to Typeface.DEFAULT, so setFont
            // always gets a typeface.
            mBinding.drawView.setFont(font, typeface ?: typefaces.getFromAssets(this@EditingActivity, "fonts/$font") ?: Typeface.DEFAULT)
        }
    }

    private fun selectFont(adapter: FontAdapter) {
        // Gives -1 when the template's font is not listed; nothing is highlighted then and no
        // scroll happens.
        val position = adapter.positionOf(logoTemplate?.textFont)
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        // Posted so the scroll runs after the calls already queued on the list, such as its layout
        // after the adapter change.
        if (position >= 0) mBinding.rcTextFonts.post(ScrollToPositionTask(mBinding.rcTextFonts, position, 0))
    }

    private fun showTextDialog() {
        val dialogBinding = TextDialogBinding.inflate(layoutInflater)
        // The field starts with the template's name. OK hands the binding to DialogClickListener,
        // and cancel only closes the dialog.
        dialogBinding.textInput.setText(logoTemplate?.yourName)
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setPositiveButton(android.R.string.ok, DialogClickListener(2, dialogBinding, this))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun onColorSelected(colorK: ColorK, position: Int) {
        var color = colorK
        if (color.type == 3) copyBundledBackground(this, color.color)
        // Gradients are listed as radial; the switch makes them linear.
        if (color.type == 2 && mBinding.backgroundGradientLabel.isChecked) color = ColorK(6, color.color)
        mBinding.drawView.setBackgroundManual(color)
        // position comes from the adapter's handler, and the list scrolls to keep the picked row
        // in view.
        mBinding.rcBackgroundColor.post(ScrollToPositionTask(mBinding.rcBackgroundColor, position, 0))
        updateBackgroundSlider()
    }

    // The slider holds the radius of a radial background, or the angle of a linear one.
    private fun updateBackgroundSlider() {
        val slider = mBinding.backgroundGradientLayout
        val radius = logoTemplate?.backgroundGradientRadius ?: -1f
        // Linear backgrounds use the slider as an angle from 0 to 360. Radial ones use it as a
        // radius up to the screen width, and a radius of 0 or less starts at half the canvas, so a
        // 1080 canvas gives 540. valueTo is set before the value so the clamp in setSlider uses
        // the new range.
        if (mBinding.drawView.backgroundGradientType == 6) {
            slider.valueTo = 360f
            slider.setLabelFormatter(MultiPurposeListener(0))
            setSlider(slider, radius)
        } else {
            slider.valueTo = resources.displayMetrics.widthPixels.toFloat()
            slider.setLabelFormatter(ExportResultHandler(this, 2))
            setSlider(slider, if (radius <= 0f) mBinding.drawView.width / 2f else radius)
        }
    }

    fun loadBackgroundImages(refresh: Boolean) {
        // Appends one type 3 entry per bundled file after the existing ones, keeping transparent
        // first; each thumbnail is an android_asset URL. With refresh false the adapter is left as
        // it was.
        assets.list(BACKGROUNDS)?.forEach { name ->
            backgroundImages.add(ColorK(3, name).apply { thumb = "file:///android_asset/$BACKGROUNDS/$name" })
        }
        if (refresh) colorAdapterBackground.submitColors(backgroundImages)
    }

    inner class ExportData(private val mode: Int, private val uri: Uri?) : AsyncTaskCoroutines<Void, Void, Uri?>() {
        /**
         * Mode 1 saves a full-size image, and any other mode writes a PDF to uri.
         */
        override fun doInBackground(vararg params: Void?): Uri? =
            if (mode == 1) mBinding.drawView.saveWithOriginalSize() else mBinding.drawView.savePDFFile(uri)

        override fun onPostExecute(result: Uri?) {
            // Runs before the null check, so it happens even when saving failed.
            EditingRunnable(this@EditingActivity, -1).run()
            // A failed save returns null, and nothing further happens.
            if (result == null) return
            val isImage = mode == 1
            // A file written below Q joins the media library through a scan.
            if (result.scheme == ContentResolver.SCHEME_FILE && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                MediaScannerConnection.scanFile(this@EditingActivity, arrayOf(result.path), null, MediaScanListener())
            // Stored instead of run, so the share row appears only when performPendingAction is
            // called.
            pendingAction = Runnable {
                mBinding.layoutShareTo.visibility = View.VISIBLE
                mBinding.imgDownload.setOnClickListener(SaveClickListener(isImage, this@EditingActivity, result))
                findViewById<View>(R.id.button_share)!!.setOnClickListener(SaveClickListener(this@EditingActivity, result, isImage))
            }
            previewLauncher.launch(Intent(this@EditingActivity, PreviewActivity::class.java).apply {
                putExtra("param_url", result)
                putExtra("param_type", isImage)
                // True only for background type 0, the transparent entry.
                putExtra("param_transparent", logoTemplate?.backgroundType == 0)
            })
        }
    }

    fun onLauncherResult() {
        // Posting to the main looper defers the runnable until the current callback has returned.
        Handler(Looper.getMainLooper()).post(EditingRunnable(this, 1))
    }

    fun performPendingAction() {
        // Cleared after running, so a second call does nothing.
        pendingAction?.run()
        pendingAction = null
    }

    companion object {
        private const val BACKGROUNDS = "backgrounds"
        // The bundled artwork is plain SVG; AESCrypto does not use a key.
        private const val ARTWORK_KEY = ""

        fun onSaveClick(activity: EditingActivity) {
            // Hides the share row, then offers PNG (code 0) and PDF (code 1) in a bottom sheet
            // whose surface colour goes to the show listener.
            activity.mBinding.layoutShareTo.visibility = View.GONE
            val dialog = BottomSheetDialog(activity)
            val sheet = activity.layoutInflater.inflate(R.layout.sheet_save, null)
            sheet.findViewById<View>(R.id.button_save_png)!!.setOnClickListener(ExportClickListener(0, dialog, activity))
            sheet.findViewById<View>(R.id.button_save_pdf)!!.setOnClickListener(ExportClickListener(1, dialog, activity))
            dialog.setContentView(sheet)
            dialog.setOnShowListener(BottomSheetShowListener(dialog, MaterialColors.getColor(sheet, R.attr.colorSurface)))
            dialog.show()
        }

        /** Angles within 5 degrees of a multiple of 45 snap to it. */
        fun snapSliderValue(slider: Slider, value: Float): Float {
            // Example: 47 rounds to 45 and is 2 away, so the slider moves to 45. 51 also rounds to
            // 45 but is 6 away, so it stays 51.
            val snapped = (value / 45f).roundToInt() * 45f
            // A snap target outside the slider's range is not applied either, since setting it
            // would throw.
            if (abs(value - snapped) >= 5f || snapped < slider.valueFrom || snapped > slider.valueTo) return value
            slider.value = snapped
            return snapped
        }
    }
}
