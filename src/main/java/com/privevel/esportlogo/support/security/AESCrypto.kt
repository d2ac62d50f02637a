/*
 * readAsset returns the whole asset in one array, and a missing asset throws IOException.
 */
package com.privevel.esportlogo.support.security

import android.content.Context
import java.io.IOException

/**
 * Reads the artwork assets. The bundled artwork is plain SVG, so no data is decrypted here.
 */
object AESCrypto {
    @Throws(IOException::class)
    fun readAsset(ctx: Context, assetPath: String): ByteArray =
        ctx.assets.open(assetPath).use { it.readBytes() }

    // Hands the data on unchanged; the key is not used.
    fun decrypt(key: String, data: ByteArray): ByteArray = data
}
