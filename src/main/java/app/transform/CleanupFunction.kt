/*
 * Cleanup handler run with an optional Throwable, which it never reads. Kind 0 calls the editor's
 * `c()` while holding the cache's lock, and any other kind removes a posted `DispatchTask` from
 * its Handler.
 */
package app.transform

import app.dispatch.DispatchTask

import kotlin.Unit
import kotlin.jvm.functions.Function1

import android.os.Handler

import okhttp3.internal.cache.DiskLruCache

/** Cleanup run when an operation ends, chosen by [kind]. */
class CleanupFunction(val kind: Int, val target: Any?, val callback: Any?) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> {
                target as DiskLruCache
                callback as DiskLruCache.Editor
                synchronized(target) {callback.c()}
            }

            else -> {
                target as Handler
                target.removeCallbacks(callback as DispatchTask)
            }
        }

    }
}
