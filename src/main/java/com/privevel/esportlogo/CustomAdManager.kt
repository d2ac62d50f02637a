/*
 * Gives one place for the private preferences file named custom_ad_manager, so every caller reads
 * and writes the same flags.
 */
package com.privevel.esportlogo

import android.content.Context
import android.content.SharedPreferences

/**
 * Where ads may show. Its callers read the flags show_home, show_share and show_all, each true
 * when absent.
 */
object CustomAdManager {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("custom_ad_manager", Context.MODE_PRIVATE)
}
