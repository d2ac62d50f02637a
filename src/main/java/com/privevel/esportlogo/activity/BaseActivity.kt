/*
 * Shared superclass that gives every screen the goBack used by toolbar and close buttons.
 */
package com.privevel.esportlogo.activity

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's screens. */
open class BaseActivity : AppCompatActivity() {

    /** Leaves the screen without a result. */
    fun goBack() {
        finish()
    }
}
