/*
 * Besides type and color, both changeable, each swatch carries isDownloading, progress and thumb,
 * starting at false, 0 and null.
 */
package com.privevel.esportlogo.support.bean

/**
 * One swatch of a colour list. type: 0 transparent, 1 colour, 2 radial gradient, 3 image,
 * 6 linear gradient; color holds the colour, the "start,end" pair or the image name.
 */
class ColorK(var type: Int, var color: String) {
    var isDownloading = false
    var progress = 0
    // Glide load model of an image swatch (type 3).
    var thumb: String? = null
}
