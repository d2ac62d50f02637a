/*
 * Shows the launch screen and posts launchTask to the main looper to run LAUNCH_DELAY_MS after
 * creation; onDestroy withdraws it if it has not run yet. continueLaunch starts the gallery and
 * finishes this activity, so Back from the gallery does not return here.
 */
package com.privevel.esportlogo.launch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.BindingDispatcher
import app.tasks.ObjectActionTask
import com.privevel.esportlogo.activity.BaseActivity
import com.privevel.esportlogo.databinding.ActivityLicenceBinding
import com.privevel.esportlogo.home.TemplateActivity
import com.privevel.esportlogo.support.ex.setupEdgeToEdge

/**
 * The launch screen: shows the logo and a progress bar, then opens the template gallery.
 */
class AppLicenceActivity : BaseActivity() {
    private val binding: ActivityLicenceBinding by lazy {
        BindingDispatcher(this, 22).invoke() as ActivityLicenceBinding
    }
    /**
     * Bound to the main looper, so the posted task runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val launchTask = ObjectActionTask(this, 13)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupEdgeToEdge(binding.root, binding.rootLayout, binding.rootLayout)
        // The delay counts from creation; a recreated activity posts again with a fresh delay,
        // while the old one's post was removed in onDestroy.
        handler.postDelayed(launchTask, LAUNCH_DELAY_MS)
    }

    override fun onDestroy() {
        // A screen left before the delay ends opens nothing.
        handler.removeCallbacks(launchTask)
        super.onDestroy()
    }

    fun continueLaunch() {
        startActivity(Intent(this, TemplateActivity::class.java))
        finish()
    }

    companion object {
        const val LAUNCH_DELAY_MS = 1000L
    }
}
