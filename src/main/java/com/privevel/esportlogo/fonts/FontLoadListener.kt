/*
 * Hands the loaded fonts back; EditingActivity treats null as an empty list.
 */
package com.privevel.esportlogo.fonts

/**
 * Receives the font list LoadFont built, or null.
 */
interface FontLoadListener {
    fun onFontsLoaded(fonts: ArrayList<FontBean>?)
}
