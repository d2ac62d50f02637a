/*
 * Screen with one subject field and a send button. Tapping send builds a mailto intent addressed
 * to the feedback_mail string and lets the user pick a mail app through a chooser titled with the
 * feedback string.
 */
package com.privevel.esportlogo.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.BindingDispatcher
import com.privevel.esportlogo.R
import com.privevel.esportlogo.databinding.ActivityFeedbackBinding
import com.privevel.esportlogo.support.ex.setupEdgeToEdge

/** Hands a feedback mail with the entered subject to the system. */
class FeedbackActivity : BaseActivity() {
    /**
     * Lazy, so the binding is first built when onCreate asks for its root, after the activity
     * exists.
     */
    private val binding by lazy { BindingDispatcher(this, 9).invoke() as ActivityFeedbackBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupEdgeToEdge(binding.root, binding.appBar, binding.root)
        binding.toolbar.setNavigationOnClickListener { goBack() }
        binding.buttonSendMail.setOnClickListener {
            // The subject is read at tap time, so every edit up to the tap is included; an empty
            // field gives an empty subject.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_mail)))
                .putExtra(Intent.EXTRA_SUBJECT, binding.editTxtSubject.text.toString())
            startActivity(Intent.createChooser(mail, getString(R.string.feedback)))
        }
    }
}
