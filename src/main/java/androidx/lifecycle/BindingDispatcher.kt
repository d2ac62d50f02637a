/*
 * Runs one of twenty-four unrelated actions, chosen by the integer kind, against a single target
 * object that it casts to whatever type that action needs. A caller builds the object with a
 * target and a kind, then calls invoke, and the when expression picks the branch. Kinds 0 to 22
 * each have their own branch, and every other value falls into the settings-screen branch. The
 * screen branches inflate an activity layout and build a view-binding object, fetching each child
 * view through bindRequired, which throws when a lookup comes back null. The other branches handle
 * work-queue enqueue and reset steps, serialization descriptors, an HTTP/2 connection and small
 * conversions, and nothing is kept between calls except the two constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.lifecycle

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.annotation.IdRes
import androidx.room.InvalidationTracker
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewbinding.ViewBindings
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable
import com.google.firebase.sessions.UuidGenerator
import com.privevel.esportlogo.R
import com.privevel.esportlogo.activity.FeedbackActivity
import com.privevel.esportlogo.activity.UpgradeProActivity
import com.privevel.esportlogo.databinding.ActivityEditingBinding
import com.privevel.esportlogo.databinding.ActivityFeedbackBinding
import com.privevel.esportlogo.databinding.ActivityLicenceBinding
import com.privevel.esportlogo.databinding.ActivityPreviewBinding
import com.privevel.esportlogo.databinding.ActivitySettingsBinding
import com.privevel.esportlogo.databinding.ActivityTemplateBinding
import com.privevel.esportlogo.databinding.ActivityUpgradeProBinding
import com.privevel.esportlogo.editing.EditingActivity
import com.privevel.esportlogo.editing.PreviewActivity
import com.privevel.esportlogo.home.TemplateActivity
import com.privevel.esportlogo.launch.AppLicenceActivity
import com.privevel.esportlogo.settings.SettingActivity
import com.privevel.esportlogo.sticker.ADrawViewNew
import app.transform.MultiFunction
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import java.io.IOException
import java.util.HashSet
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KType

// Runs the action selected by kind on the wrapped target.
class BindingDispatcher(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * The result type depends on the branch: some return the value they build, some return Unit,
     * and some pass through whatever the called method returns. If kind and target don't match,
     * the first cast in the branch throws ClassCastException before any work is done.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 returns the owner's savedStateHandlesVM property without changing anything.
            0 -> (target as ViewModelStoreOwner).savedStateHandlesVM
            1 -> run {
                val tracker = target as InvalidationTracker
                val cpl = tracker.a
                // The result is false only when l() returns true and n() returns false, so it
                // equals !l() || n(). For example, l true and n false gives false, and l false
                // with any n gives true.
                !(cpl.l() && !cpl.n())
            }
            // Runnable.run returns nothing, so this branch yields Unit, and any exception from run
            // propagates to the caller.
            2 -> (target as Runnable).run()
            // The callable's result is returned as it is, and any exception it throws propagates
            // out of invoke.
            3 -> (target as java.util.concurrent.Callable<*>).call()
            4 -> (target as SharedSQLiteStatement).b()
            // The Recreator is built from the same owner whose lifecycle it is added to, so owner
            // and observer are the same object.
            5 -> (target as SavedStateRegistryOwner).lifecycle.addObserver(Recreator(target))
            6 -> {
                val continuation = target as WorkContinuationImpl
                var enqueueResult = false
                // The ids in continuation.d are copied into a set, so duplicates are checked only
                // once against the parent ids.
                val set = HashSet<String>()
                set.addAll(continuation.d)
                var cycleDetected = false
                // Each id in the set is tested against this collection, and the loop stops at the
                // first match because one shared id is enough to reject the continuation.
                val parentIds = WorkContinuationImpl.b(continuation)
                for (id in set) {
                    if (parentIds.contains(id)) {
                        cycleDetected = true
                        break
                    }
                }
                // A detected cycle throws IllegalStateException whose message includes the
                // continuation's toString. This happens before any database call, so a rejected
                // continuation leaves nothing half-done.
                check(!cycleDetected) { "WorkContinuation has cycles (${continuation})" }
                val workManager: WorkManagerImpl = continuation.a
                val db = workManager.c
                // c(), p() and f() on db surround the two enqueue steps. f() sits in finally, so
                // it runs even if a step throws, while p() is reached only when both steps return
                // normally.
                db.c()
                try {
                    androidx.work.impl.utils.EnqueueUtilsKt.a(db, workManager.b, continuation)
                    // Only this step's boolean decides whether scheduling runs afterwards. If the
                    // step above throws, enqueueResult stays false and the exception leaves after
                    // f().
                    enqueueResult = EnqueueRunnable.a(continuation)
                    db.p()
                } finally {
                    db.f()
                }
                // Scheduling happens after the finally block has run f(), and only when the
                // enqueue step reported true.
                if (enqueueResult) {
                    Schedulers.b(workManager.b, workManager.c, workManager.e)
                }
                // The branch returns Unit whether or not scheduling ran.
                Unit
            }
            7 -> {
                val workManager = target as WorkManagerImpl
                val context = workManager.a
                // On API level 34 and above, everything on the object returned by
                // JobSchedulerExtKt.b(context) is cancelled first. Older devices skip straight to
                // the per-job loop.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.b(context).cancelAll()
                }
                // The system service is looked up by its string name and cast to a nullable
                // JobScheduler, so a missing service gives null instead of throwing at the cast.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = SystemJobScheduler.e(context, jobScheduler)
                // A null or empty job list skips the loop, and the reset steps below still run.
                if (jobs != null && !jobs.isEmpty()) {
                    for (jobInfo in jobs) {
                        // Each job's id is passed with the scheduler to SystemJobScheduler.c, one
                        // job at a time, in list order.
                        SystemJobScheduler.c(jobScheduler, (jobInfo as JobInfo).id)
                    }
                }
                // This call runs only after every job in the list has been passed to c, and
                // Schedulers.b then runs with the same three fields used in kind 6.
                workManager.c.x().m()
                Schedulers.b(workManager.b, workManager.c, workManager.e)
                Unit
            }
            // Whatever next() returns is turned into its string form, and that string is the
            // result.
            8 -> (target as UuidGenerator).next().toString()
            9 -> {
                val activity = target as FeedbackActivity
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root view, which is not attached to any window, so the binding owns the whole
                // hierarchy.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_feedback, null, false)

                // The lookups run in order, and the first missing id throws NullPointerException
                // naming that resource, so the lookups after it never run.
                val appBar = bindRequired<com.google.android.material.appbar.AppBarLayout>(rootView, R.id.appBar)
                val buttonSendMail = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.buttonSendMail)
                val editTxtSubject = bindRequired<com.google.android.material.textfield.TextInputEditText>(rootView, R.id.textInputEditLayoutOutlineBox)
                val txtInputLayoutSubject = bindRequired<com.google.android.material.textfield.TextInputLayout>(rootView, R.id.textInputLayoutOutlineBox)
                val toolbar = bindRequired<com.google.android.material.appbar.MaterialToolbar>(rootView, R.id.toolbar)

                // The root is cast to ConstraintLayout here. If the layout's top element is
                // another type, ClassCastException is thrown after all five lookups have
                // succeeded.
                ActivityFeedbackBinding(
                    rootView as androidx.constraintlayout.widget.ConstraintLayout,
                    appBar,
                    buttonSendMail,
                    editTxtSubject,
                    txtInputLayoutSubject,
                    toolbar
                )
            }
            10 -> {
                val activity = target as UpgradeProActivity
                // The layout is inflated detached, as in kind 9, with no parent.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_upgrade_pro, null, false)

                val imageOne = bindRequired<androidx.appcompat.widget.AppCompatImageView>(rootView, R.id.appCompatImageView)
                val buttonPurchase = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.buttonPurchase)
                val buttonRestore = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.buttonRestore)
                val imageClose = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.image_view_close)
                val imageViewLogo = bindRequired<androidx.appcompat.widget.AppCompatImageView>(rootView, R.id.imageViewLogo)
                val progressLoading = bindRequired<com.google.android.material.progressindicator.CircularProgressIndicator>(rootView, R.id.progress_bar)
                val txtDesc = bindRequired<com.google.android.material.textview.MaterialTextView>(rootView, R.id.textViewDesc)
                val title = bindRequired<com.google.android.material.textview.MaterialTextView>(rootView, R.id.textViewTitle)

                // Arguments are matched by position. Several of them are MaterialButton, so
                // swapping two would still compile but connect the wrong views.
                ActivityUpgradeProBinding(
                    rootView as androidx.constraintlayout.widget.ConstraintLayout,
                    imageOne,
                    buttonPurchase,
                    buttonRestore,
                    imageClose,
                    progressLoading
                )
            }
            11 -> {
                val activity = target as TemplateActivity
                // This layout's root is a CoordinatorLayout, not a ConstraintLayout, and the cast
                // at the constructor must match it.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_template, null, false)

                val bottomAppBar = bindRequired<LinearLayout>(rootView, R.id.bottomAppBar)
                val layoutAds = bindRequired<FrameLayout>(rootView, R.id.layoutAds)
                val layoutChangeName = bindRequired<LinearLayout>(rootView, R.id.layoutChangeName)
                val layoutEnterName = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.layoutEnterName)
                val layoutViews = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.layout_views)
                val materialButtonEdit = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.material_button_edit)
                val materialButtonSettings = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.material_button_settings)
                val progressLoading = bindRequired<com.google.android.material.progressindicator.CircularProgressIndicator>(rootView, R.id.progress_loading)
                val rcViewTemplate = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recyclerViewTemplate)
                val textViewHint = bindRequired<androidx.appcompat.widget.AppCompatTextView>(rootView, R.id.textViewHint)
                val textViewLogoName = bindRequired<com.google.android.material.textview.MaterialTextView>(rootView, R.id.textViewLogoName)

                // The binding receives the root and eight of the looked-up views, in the order the
                // constructor declares them.
                ActivityTemplateBinding(
                    rootView as androidx.coordinatorlayout.widget.CoordinatorLayout,
                    bottomAppBar,
                    layoutAds,
                    layoutChangeName,
                    materialButtonEdit,
                    materialButtonSettings,
                    progressLoading,
                    rcViewTemplate,
                    textViewLogoName
                )
            }
            // This returns an iterator over the array's elements in index order. An empty array
            // gives an iterator whose hasNext is false straight away.
            12 -> (target as Array<*>).iterator()
            // Kind 13 returns the target unchanged, with no cast.
            13 -> target
            14 -> {
                val serializer = target as PolymorphicSerializer<*>
                // The descriptor is built with the serial name kotlinx.serialization.Polymorphic,
                // the OPEN polymorphic kind, no type-parameter descriptors, and a MultiFunction
                // tagged 14 over this serializer. That result is then passed with serializer.a to
                // ContextAwareKt.b.
                ContextAwareKt.b(SerialDescriptorsKt.d("kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN.INSTANCE,
                    arrayOf(),
                    MultiFunction(serializer, 14)), serializer.a)
            }
            15 -> {
                ((target as kotlin.collections.ArrayList<*>)[
                    0] as KType).classifier
            }
            16 -> {
                val descriptor = target as SerialDescriptorImpl
                // The early return gives the same result the when expression would, because this
                // is the branch's only statement.
                return PluginGeneratedSerialDescriptorKt.a(descriptor, descriptor.k)
            }
            17 -> {
                val serializer = target as ObjectSerializer<*>
                // The descriptor is named kotlin.Unit with OBJECT structure kind, no type
                // parameters, and a MultiFunction tagged 16 as its builder.
                return SerialDescriptorsKt.d(
                    "kotlin.Unit",
                    StructureKind.OBJECT.INSTANCE,
                    arrayOf(),
                    MultiFunction(serializer, 16)
                )
            }
            18 -> {
                val block = target as () -> Any?
                return try {
                    // The block's result is cast to a nullable List, so null passes through and
                    // any non-list value throws ClassCastException. Exceptions other than
                    // SSLPeerUnverifiedException are not caught here.
                    block() as List<*>?
                } catch (e: SSLPeerUnverifiedException) {
                    // An unverified peer yields an empty list.
                    emptyList<Any?>()
                }
            }
            19 -> {
                // A failed write closes the connection with PROTOCOL_ERROR.
                val connection = target as Http2Connection
                try {
                    // Only IOException is caught, so runtime exceptions from this call reach the
                    // caller without the connection being touched.
                    connection.w.g(2, 0, false)
                } catch (e: IOException) {
                    // Both error-code arguments are PROTOCOL_ERROR, and the caught IOException is
                    // passed along as the third argument.
                    connection.a(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
                Unit
            }
            20 -> {
                val activity = target as EditingActivity
                // The editing layout is inflated detached, like the other screens, and every
                // lookup below must succeed or the branch throws.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_editing, null, false)

                val appBarLayout = bindRequired<com.google.android.material.appbar.AppBarLayout>(rootView, R.id.app_bar_layout)
                val bottomColorPickerLayout = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.bottom_color_picker)
                val bottomTabLayout = bindRequired<LinearLayout>(rootView, R.id.bottom_tab)
                val buttonBack = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_back)
                val buttonBackgroundColor = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_background_color)
                val buttonBackgroundGradient = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_background_gradient)
                val buttonBackgroundImage = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_background_image)
                val buttonBackgroundTab = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_background_tab)
                val buttonCloseBackground = bindRequired<com.google.android.material.imageview.ShapeableImageView>(rootView, R.id.button_close_background)
                val buttonCloseColorPicker = bindRequired<com.google.android.material.imageview.ShapeableImageView>(rootView, R.id.button_close_color_picker)
                val buttonCloseOutline = bindRequired<com.google.android.material.imageview.ShapeableImageView>(rootView, R.id.button_close_outline)
                val buttonCloseTextTab = bindRequired<com.google.android.material.imageview.ShapeableImageView>(rootView, R.id.button_close_text_tab)
                val buttonDone = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_done)
                val buttonEdit = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_edit)
                val buttonGradientEnd = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_gradient_end)
                val buttonGradientStart = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_gradient_start)
                val buttonGroupBackground = bindRequired<com.google.android.material.button.MaterialButtonToggleGroup>(rootView, R.id.button_group_background)
                val buttonGroupOutline = bindRequired<com.google.android.material.button.MaterialButtonToggleGroup>(rootView, R.id.button_group_outline)
                val buttonOutlineGradientEnd = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_o_gradient_end)
                val buttonOutlineGradientStart = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_o_gradient_start)
                val buttonOutlineColor = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_outline_color)
                val buttonOutlineGradient = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_outline_gradient)
                val buttonOutlineTab = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_outline_tab)
                val btnSwap = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_swap)
                val buttonTextColor = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_color)
                val buttonTextColorGradient = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_color_gradient)
                val buttonTextCurve = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_curve)
                val buttonTextEdit = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_edit)
                val buttonTextFont = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_font)
                val buttonTextLetterSpacing = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_letter_spacing)
                val buttonTextRotate = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_rotate)
                val buttonTextStroke = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_stroke)
                val buttonTextTab = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.button_text_tab)
                // The root cast comes after thirty-three lookups, so a root of the wrong type is
                // detected only once all of those views were found.
                val rootLayout = rootView as androidx.constraintlayout.widget.ConstraintLayout
                // The cast to the sticker drawing view is checked, so a different view class under
                // this id throws ClassCastException rather than NullPointerException.
                val drawView = bindRequired<ADrawViewNew>(rootView, R.id.draw_view_new)
                val imgDownload = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.imageViewDownload)
                val imgMore = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.imageViewMore)
                val imageViewPro = bindRequired<androidx.appcompat.widget.AppCompatImageView>(rootView, R.id.image_view_pro)
                val layoutAds = bindRequired<FrameLayout>(rootView, R.id.layoutAds)
                val layoutOutlineTabsColorGradient = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.layout_outline_tabs_color_gradient)
                val layoutProgress = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.layout_progress)
                val layoutTextTabsColor = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.layout_text_tabs_color)
                val layoutTextTabsColorGradient = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.layout_text_tabs_color_gradient)
                val layoutTextTabsStroke = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.layout_text_tabs_stroke)
                val layoutShareTo = bindRequired<LinearLayout>(rootView, R.id.linear_layout_share_button)
                val outlineItems = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.outline_items)
                val progressIndicator = bindRequired<com.google.android.material.progressindicator.CircularProgressIndicator>(rootView, R.id.progress_indicator)
                val progressBarVar = bindRequired<android.widget.ProgressBar>(rootView, R.id.progress_var_background_color)
                val rcBackgroundColor = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recycler_view_background_color)
                val rcTextExtraColor = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recycler_view_extra_color)
                val rcTextFonts = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recycler_view_fonts)
                val rcOutlineColor = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recycler_view_outline_color)
                val rcOutlineGradientColor = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recycler_view_outline_gradient)
                val rcViewTextColor = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recycler_view_text_color)
                val rcViewGradient = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recycler_view_text_color_gradient)
                val rcTextStrokeColor = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recycler_view_text_stroke_color)
                val sliderBackgroundGradientAngle = bindRequired<com.google.android.material.slider.Slider>(rootView, R.id.slider_background_gradient_angle)
                val sliderOutlineGradientAngle = bindRequired<com.google.android.material.slider.Slider>(rootView, R.id.slider_outline_gradient_angle)
                val sliderOutlineSize = bindRequired<com.google.android.material.slider.Slider>(rootView, R.id.slider_outline_size)
                val sliderTextCurve = bindRequired<com.google.android.material.slider.Slider>(rootView, R.id.slider_text_curve)
                val sliderTextGradientAngle = bindRequired<com.google.android.material.slider.Slider>(rootView, R.id.slider_text_gradient_angle)
                val sliderTextLetterSpacing = bindRequired<com.google.android.material.slider.Slider>(rootView, R.id.slider_text_letter_spacing)
                val sliderTextRotation = bindRequired<com.google.android.material.slider.Slider>(rootView, R.id.slider_text_rotation)
                val sliderTextStrokeWidth = bindRequired<com.google.android.material.slider.Slider>(rootView, R.id.slider_text_stroke_width)
                val switchBackgroundGradient = bindRequired<com.google.android.material.switchmaterial.SwitchMaterial>(rootView, R.id.switch_background_gradient)
                val tagEditLayout = bindRequired<androidx.constraintlayout.widget.ConstraintLayout>(rootView, R.id.text_items)
                val scrollTagEdit = bindRequired<android.widget.HorizontalScrollView>(rootView, R.id.text_items_list)
                val tagEditItem = bindRequired<LinearLayout>(rootView, R.id.text_items_list_layout)
                val textViewLoading = bindRequired<androidx.appcompat.widget.AppCompatTextView>(rootView, R.id.text_view_loading)
                val outlineTitle = bindRequired<androidx.appcompat.widget.AppCompatTextView>(rootView, R.id.text_view_outline_title)
                // The reified cast needs the view under this id to be exactly this custom type or
                // a subclass of it.
                val colorPickerView = bindRequired<com.privevel.esportlogo.support.color.ColorPickerViewKt>(rootView, R.id.view_color_picker)
                val mainViewFlipperOutline = bindRequired<ViewFlipper>(rootView, R.id.view_flipper_outline)
                val mainViewFlipperTabs = bindRequired<com.privevel.esportlogo.support.view.ViewFlipperTabs>(rootView, R.id.view_flipper_tabs)
                val viewFlipperTextTabs = bindRequired<ViewFlipper>(rootView, R.id.view_flipper_text_tabs)

                // The sixty-four arguments are matched by position against the binding's
                // constructor. Most of them share types such as MaterialButton, RecyclerView or
                // Slider, so a reordering compiles but connects the wrong views.
                ActivityEditingBinding(
                    rootLayout,
                    bottomColorPickerLayout,
                    bottomTabLayout,
                    buttonBack,
                    buttonBackgroundColor,
                    buttonBackgroundGradient,
                    buttonBackgroundImage,
                    buttonBackgroundTab,
                    buttonCloseBackground,
                    buttonCloseColorPicker,
                    buttonCloseOutline,
                    buttonCloseTextTab,
                    buttonDone,
                    buttonEdit,
                    buttonGradientEnd,
                    buttonGradientStart,
                    buttonGroupBackground,
                    buttonGroupOutline,
                    buttonOutlineGradientEnd,
                    buttonOutlineGradientStart,
                    buttonOutlineColor,
                    buttonOutlineGradient,
                    buttonOutlineTab,
                    btnSwap,
                    buttonTextColor,
                    buttonTextColorGradient,
                    buttonTextCurve,
                    buttonTextEdit,
                    buttonTextFont,
                    buttonTextLetterSpacing,
                    buttonTextRotate,
                    buttonTextStroke,
                    buttonTextTab,
                    drawView,
                    imgDownload,
                    imgMore,
                    imageViewPro,
                    layoutAds,
                    layoutProgress,
                    layoutShareTo,
                    rcBackgroundColor,
                    rcTextExtraColor,
                    rcTextFonts,
                    rcOutlineColor,
                    rcOutlineGradientColor,
                    rcViewTextColor,
                    rcViewGradient,
                    rcTextStrokeColor,
                    sliderBackgroundGradientAngle,
                    sliderOutlineGradientAngle,
                    sliderOutlineSize,
                    sliderTextCurve,
                    sliderTextGradientAngle,
                    sliderTextLetterSpacing,
                    sliderTextRotation,
                    sliderTextStrokeWidth,
                    switchBackgroundGradient,
                    scrollTagEdit,
                    tagEditItem,
                    textViewLoading,
                    colorPickerView,
                    mainViewFlipperOutline,
                    mainViewFlipperTabs,
                    viewFlipperTextTabs
                )
            }
            21 -> {
                val activity = target as PreviewActivity
                // The preview layout is inflated detached and cast to ConstraintLayout at the
                // constructor.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_preview, null, false)

                val appBarLayout = bindRequired<com.google.android.material.appbar.AppBarLayout>(rootView, R.id.app_bar_layout)
                val imgDownload = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.imageViewDownload)
                val imgMore = bindRequired<com.google.android.material.button.MaterialButton>(rootView, R.id.imageViewMore)
                val preview = bindRequired<androidx.appcompat.widget.AppCompatImageView>(rootView, R.id.image_view_preview)
                val layoutAds = bindRequired<FrameLayout>(rootView, R.id.layoutAds)
                val layoutShareTo = bindRequired<LinearLayout>(rootView, R.id.linear_layout_share_button)
                val mainToolbar = bindRequired<com.google.android.material.appbar.MaterialToolbar>(rootView, R.id.toolbar)

                // The binding takes the root followed by six views, in this fixed order.
                ActivityPreviewBinding(
                    rootView as androidx.constraintlayout.widget.ConstraintLayout,
                    appBarLayout,
                    imgDownload,
                    imgMore,
                    preview,
                    layoutAds,
                    mainToolbar
                )
            }
            22 -> {
                val activity = target as AppLicenceActivity
                val rootView = activity.layoutInflater.inflate(R.layout.activity_licence, null, false)

                val imgLogo = bindRequired<androidx.appcompat.widget.AppCompatImageView>(rootView, R.id.imageView)
                // The licence layout's root must be a FrameLayout.
                val rootLayout = rootView as FrameLayout
                val progressBar = bindRequired<android.widget.ProgressBar>(rootView, R.id.progress_bar)
                // The same root object fills both constructor slots.
                ActivityLicenceBinding(rootLayout, rootLayout)
            }
            else -> {
                // Any kind outside 0 to 22, including negative values, reaches this branch, so the
                // target must then be a SettingActivity.
                val activity = target as SettingActivity
                val rootView = activity.layoutInflater.inflate(R.layout.activity_settings, null, false)

                val appBarLayout = bindRequired<com.google.android.material.appbar.AppBarLayout>(rootView, R.id.app_bar_layout)
                val listSettings = bindRequired<androidx.recyclerview.widget.RecyclerView>(rootView, R.id.recyclerViewSettings)
                val mainToolbar = bindRequired<com.google.android.material.appbar.MaterialToolbar>(rootView, R.id.toolbar)

                // The root is cast to CoordinatorLayout, and the binding takes it with three
                // views.
                ActivitySettingsBinding(
                    rootView as androidx.coordinatorlayout.widget.CoordinatorLayout,
                    appBarLayout,
                    listSettings,
                    mainToolbar
                )
            }
        }
    }

    /**
     * Because T is reified and the function is inline, each call site checks the cast against its
     * own view type. A wrong view class throws ClassCastException, and a null result from
     * ViewBindings.a(id, view) goes to missingId instead.
     */
    private inline fun <reified T : Any> bindRequired(view: View, @IdRes id: Int): T =
        ViewBindings.a(id, view) as T? ?: missingId(view, id)

    /**
     * getResourceName turns the numeric id into its resource name for the message. Returning
     * Nothing lets the elvis in bindRequired type-check as T.
     */
    private fun missingId(view: View, @IdRes id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
