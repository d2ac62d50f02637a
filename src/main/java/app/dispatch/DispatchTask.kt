/*
 * Runs one of many unrelated deferred calls from a single Runnable class. `kind` picks one branch
 * of `run`, and `target` and `argument` are cast to the types that branch expects and then handed
 * to a method or static helper. The casts happen only when the task runs, so a wrong pair fails at
 * that point with a ClassCastException. Callers build a task and post it to an executor or
 * Handler, and `CleanupFunction` can later remove a posted task from its Handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a
import com.applovin.impl.h2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.C1
import com.inmobi.media.C7
import com.inmobi.media.G6
import com.inmobi.media.md
import com.privevel.esportlogo.activity.UpgradeProActivity
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.ImageLoader

import java.util.HashMap
import java.util.UUID

import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext

/** Runs one of several deferred actions, chosen by [kind], on [target] with [argument]. */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Reads only the three constructor values and changes none of them; each `return X` hands back
     * the Unit that the called method returns.
     */
    override fun run() {
        // Any `kind` outside 0 to 28, negatives included, falls through to the `else` branch.
        when (kind) {
            0 -> return FilePreferences.a(target as FilePreferences, argument as HashMap<*, *>)

            1 -> return (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)

            2 -> {
                target as DispatchQueue
                throw NullPointerException()
            }

            3 -> {
                target as Runnable
                val executor = argument as TransactionExecutor
                // The `finally` block makes `executor.a()` run even when `target.run()` throws;
                // the exception still propagates after it.
                try { target.run() } finally { executor.a() }
            }

            4 -> {
                target as TimeLimiter
                argument as StartStopToken
                // The token is forwarded through `target.b` together with the fixed value 3,
                // passed through unchanged.
                return target.b.c(argument, 3)
            }

            5 -> {
                target as List<ConstraintListener<Any?>>
                argument as ConstraintTracker<*>
                // Each listener, in list order, receives the tracker's `e`, which is read again
                // for every listener; an empty list does nothing.
                return target.forEach { it.a(argument.e) }
            }

            6 -> {
                target as WorkManagerImpl
                argument as UUID
                // The UUID is turned into its string form because `CancelWorkRunnable.a` takes the
                // id as text here.
                return CancelWorkRunnable.a(target, argument.toString())
            }

            7 -> return AppLovinFullscreenActivity.c(target as AppLovinFullscreenActivity, argument as Long)
            8 -> { target as AppLovinFullscreenActivity; argument as h2; return AppLovinFullscreenActivity.a(target, argument) }

            9 -> { target as a; argument as MotionEvent; return a.a(target, argument) }
            10 -> { target as a; argument as WebView; return a.t(target, argument) }
            11 -> { target as a; argument as AppLovinAd; return a.p(target, argument) }

            // This branch has no `return`, but the effect is the same because `run` returns Unit.
            12 -> { target as b; argument as AppLovinNativeAdImpl; b.e(target, argument) }

            13 -> return ImageViewUtils.b(target as ImageView, argument as Bitmap)

            14 -> return AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)

            15 -> { target as JobInfoSchedulerService; argument as JobParameters
            // Passing false to `jobFinished` tells the platform job scheduler that the job does
            // not need to be rescheduled.
            return target.jobFinished(argument, false) }

            // Restores the purchase screen after a failure. INVISIBLE hides the loading view but
            // keeps its layout space, the purchase button is shown and enabled again, and a null
            // exception message appears as "null" in the toast text.
            16 -> {
                target as UpgradeProActivity
                val exception = argument as Exception
                target.getBinding().loadingView.setVisibility(View.INVISIBLE)
                target.getBinding().purchaseButton.visibility = View.VISIBLE
                target.getBinding().purchaseButton.isEnabled = true
                Toast.makeText(target.applicationContext, "Oops: ${exception.message}", Toast.LENGTH_LONG).show()
            }
            17 -> {
                target as UpgradeProActivity
                val message = argument as String
                // Unlike kind 16, this branch only shows the toast and leaves the loading view and
                // purchase button as they are.
                Toast.makeText(target.applicationContext, "Error Purchase: $message", Toast.LENGTH_LONG).show()
            }

            18 -> { return VungleInternal.a(target as BidTokenCallback, argument as Lazy<*>) }

            19 -> { target as DefaultAdLoader; argument as Throwable
            `DefaultAdLoader$fetchAdMetadata$1`.a(target, argument) }

            20 -> return AndroidPlatform.a(target as AndroidPlatform, argument as Consumer<*>)

            21 -> return UnclosedAdDetector.a(target as UnclosedAdDetector, argument as String)

            22 -> return VungleWebClient.a(target as VungleWebClient, argument as WebView)

            // Both loader branches take the string in `target`; the kind 23 callback also gets a
            // string next to the drawable, and in both the drawable may be null.
            23 -> return ImageLoader.b(target as String, argument as Function2<Drawable?, String, Unit>)
            24 -> return ImageLoader.a(target as String, argument as Function1<Drawable?, Unit>)

            // `resumeUndispatched` is an extension that needs the continuation as its receiver,
            // which `with(target)` supplies while `argument` is the dispatcher; the continuation
            // resumes on the current thread instead of being posted through the handler.
            25 -> { target as CancellableContinuationImpl<Unit>; argument as HandlerContext; return with(target) { argument.resumeUndispatched(Unit) } }

            26 -> { target as InMobiBanner
            return InMobiBanner.a(target, argument as Function0<Unit>) }

            27 -> { target as C1; return C1.a(target, argument as RelativeLayout)}

            28 -> return C7.a(target as C7, argument as md)

            else -> { target as G6; return G6.a(target, argument as Context)}
        }
    }
}
