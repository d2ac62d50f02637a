package com.privevel.esportlogo.support.ex

import android.content.Context

/**
 * Plain-call form of [Int.dpToPx]; it lives apart from MyExtension.kt because both compile to
 * dpToPx(int, Context).
 */
fun dpToPx(dp: Int, ctx: Context): Int = dp.dpToPx(ctx)
