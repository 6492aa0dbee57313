/*
 * Shows which e-mail address waits for confirmation and wires the screen's three buttons to
 * EmailConfirmationClickListener, each with its own code. The address comes from the arguments,
 * which are parsed lazily. The view model is built lazily through the factory that injectFragment
 * sets in onAttach. Its status and network errors are observed for the view's lifetime, and a
 * ConfirmationEmailSent status becomes a snackbar on the host activity.
 */
package com.quaderel.app.ui.global.authorize.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.navigation.emailconfirmation.EmailConfirmationClickListener
import app.navigation.emailconfirmation.EmailConfirmationFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.instytutwolnosci.R
import emailconfirmationstate.ConfirmationEmailSent
import emailconfirmationstate.EmailConfirmationState
import livedata.observe

/**
 * The e-mail confirmation screen of AuthorizeActivity: the account's e-mail waits to be confirmed.
 * Its buttons (EmailConfirmationClickListener): done (0), send the e-mail again (1), back to the
 * sign-in (2).
 */
class EmailConfirmationFragment : Fragment() {

    /**
     * Set by injectFragment before super.onAttach; reading viewModelLazy before then throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Exposed as a Lazy field so other classes can reach the model; it is built on first read.
     */
    @JvmField
    val viewModelLazy: Lazy<EmailConfirmationViewModel> = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(EmailConfirmationViewModel::class.java)
    }

    @JvmField
    val argsLazy: Lazy<EmailConfirmationFragmentArgs> = lazy { EmailConfirmationFragmentArgs.fromBundle(requireArguments()) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_email_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.email_confirmation_text_view).text =
            getString(R.string.email_confirmation_text, argsLazy.value.email)
        view.findViewById<Button>(R.id.email_confirmation_done_button).setOnClickListener(EmailConfirmationClickListener(this, 0))
        view.findViewById<Button>(R.id.email_confirmation_resend_button).setOnClickListener(EmailConfirmationClickListener(this, 1))
        view.findViewById<Button>(R.id.email_confirmation_login_button).setOnClickListener(EmailConfirmationClickListener(this, 2))
        with(viewModelLazy.value) {
            observe(statusLiveData, viewLifecycleOwner, ::onStatus)
            observe(networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        }
    }

    private fun onStatus(state: EmailConfirmationState) {
        // The snackbar appears only when the host is AuthorizeActivity; any other host shows
        // nothing.
        if (state is ConfirmationEmailSent) {
            (activity as? AuthorizeActivity)?.showSnackbar(getString(R.string.email_confirmation_sent))
        }
    }
}
