package com.privevel.esportlogo.fonts

/**
 * One font of the list: its file under assets/fonts and the name shown for it.
 */
class FontBean(val font: String, val name: String)
