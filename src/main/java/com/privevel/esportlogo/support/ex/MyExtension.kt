/*
 * Small helpers for pixel sizes, storage folders, image options and background bitmaps.
 * loadScaledBitmap decodes type 3 image files itself and sends colour types to paintBitmap, which
 * createColorBitmap also uses for 100 px swatches. copyBundledBackground fills appFilesDir with
 * the image files that type 3 backgrounds are looked up in.
 */
package com.privevel.esportlogo.support.ex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Environment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.IOException

/**
 * Density-independent pixels to whole pixels, e.g. 48 at density 2.75 gives 132.
 */
fun Int.dpToPx(ctx: Context): Int = (this * ctx.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The app's private files folder; image backgrounds (type 3) are kept here under their name.
 */
fun appFilesDir(ctx: Context): File = ctx.filesDir

/**
 * Copies the bundled background image [name] from assets/backgrounds into [appFilesDir], unless it is there.
 */
fun copyBundledBackground(ctx: Context, name: String?) {
    // A null name does nothing; only the name part is used, so a stored path reduces to the file
    // name TemplateAdapter also looks up.
    val file = File(appFilesDir(ctx), File(name ?: return).name)
    // An existing copy is kept, so each image is copied once.
    if (file.exists()) return
    try {
        // The asset opens before the output file is created, so a missing asset leaves no empty
        // file.
        ctx.assets.open("backgrounds/${file.name}").use { input -> file.outputStream().use { input.copyTo(it) } }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * The public Documents/<name> folder, created when missing.
 */
@Suppress("DEPRECATION")
fun documentsDir(name: String): File =
    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name).apply { mkdirs() }

/**
 * The public Pictures/<name> folder, created when missing.
 */
@Suppress("DEPRECATION")
fun picturesDir(name: String): File =
    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).apply { mkdirs() }

/**
 * Thumbnails and previews get 4dp rounded corners.
 */
fun glideTransform(ctx: Context): RequestOptions = RequestOptions().transform(RoundedCorners(4.dpToPx(ctx)))

/**
 * A small swatch bitmap for a ColorK: type 2 a radial and type 6 a linear "start,end" gradient,
 * otherwise the solid colour.
 */
fun createColorBitmap(type: Int, color: String): Bitmap? = paintBitmap(type, color, 100, -1f)

/**
 * A size x size background thumbnail: type 3 decodes the image file at path, scaled down to about
 * size; types 1, 2 and 6 paint the colour value held in path, where ratio is the radial radius
 * (type 2) or the linear angle (type 6). Type 0 and unreadable files give null.
 */
fun loadScaledBitmap(type: Int, path: String, size: Int, ratio: Float): Bitmap? {
    if (type == 3) {
        val options = BitmapFactory.Options()
        // Reads only the dimensions, without pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        // E.g. 1000 x 800 at size 200: sample goes 1, 2, 4 while both halves stay at least 200,
        // decoding 250 x 200; an unreadable file leaves the bounds at -1 and sample at 1.
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        // The result is always size x size, so a non-square image is stretched.
        return Bitmap.createScaledBitmap(bitmap, size, size, true)
    }
    return if (type == 0) null else paintBitmap(type, path, size, ratio)
}

private fun paintBitmap(type: Int, color: String, size: Int, ratio: Float): Bitmap? {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Each comma part is parsed on its own; a value without a comma gives one colour.
    val colors = color.split(",").map { parseColorOrDefault(it.trim()) }.toIntArray()
    val half = size / 2f
    // Fewer than two colours falls through to the solid fill, whatever the type.
    if (colors.size >= 2 && type == 2) {
        paint.shader = RadialGradient(half, half, if (ratio > 0) ratio else half, colors, null, Shader.TileMode.CLAMP)
    } else if (colors.size >= 2 && type == 6) {
        val rad = Math.toRadians((if (ratio == -1f) 0f else ratio).toDouble())
        val dx = (Math.cos(rad) * half).toFloat()
        val dy = (Math.sin(rad) * half).toFloat()
        // Angle 0 runs left to right; e.g. size 100 at 90° gives dx 0 and dy 50, from (50, 0) to
        // (50, 100), top to bottom.
        paint.shader = LinearGradient(half - dx, half - dy, half + dx, half + dy, colors, null, Shader.TileMode.CLAMP)
    } else {
        // split always yields at least one part, so index 0 exists.
        paint.color = colors[0]
    }
    Canvas(bitmap).drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
    return bitmap
}
