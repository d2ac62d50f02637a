/*
 * Loads each asset font once per path and hands back the same Typeface afterwards.
 */
package com.privevel.esportlogo.support.utils

import android.content.Context
import android.graphics.Typeface

/**
 * Caches the typefaces made from asset fonts, keyed by asset path. A font that cannot be loaded
 * gives null.
 */
class Typefaces {
    private val cache = HashMap<String, Typeface>()

    /**
     * Locked on the cache so parallel callers share it; failures are not cached, so a bad path is
     * retried on every call.
     */
    fun getFromAssets(ctx: Context, path: String): Typeface? = synchronized(cache) {
        cache[path] ?: try {
            Typeface.createFromAsset(ctx.assets, path).also { cache[path] = it }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
