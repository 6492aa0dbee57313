/*
 * Collects an e-mail address, shows whether it is valid while it is typed, and asks the view model
 * to send the reset link when confirm is tapped. Every text change goes to the view model, and its
 * validation result drives the field's error. The view model ignores a request until an address
 * has been found valid. A ResetLinkSent status shows a snackbar on the host activity and returns
 * to the previous screen, and network errors go to showFragmentError.
 */
package com.quaderel.app.ui.global.authorize.forgot

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.forgotpassword.listeners.ForgotPasswordClickListener
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import bindings.textValues
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import forgotpasswordstate.ForgotPasswordState
import forgotpasswordstate.ResetLinkSent
import livedata.observe

/**
 * The forgot password screen of AuthorizeActivity: the e-mail that gets the password reset link.
 * Its buttons (ForgotPasswordClickListener): confirm (0) and back (1).
 */
class ForgotPasswordFragment : Fragment() {

    /**
     * Set by injectFragment in onAttach, before viewModel is first read.
     */
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: ForgotPasswordViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ForgotPasswordViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_forgot_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.findViewById<MaterialEditText>(R.id.forgot_password_email_edit_text)
        // Called on each onViewCreated. The view model replaces the previous text stream, so a
        // re-created view does not leave an old one running.
        viewModel.observeEmail(email.textValues())
        // The error shows only for a non-empty invalid address. An empty field, or one not yet
        // checked, shows none.
        observe(viewModel.emailValidationLiveData, viewLifecycleOwner) { valid ->
            email.error = if (valid || email.text.isNullOrEmpty()) null else getString(R.string.error_email)
        }
        observe(viewModel.statusLiveData, viewLifecycleOwner, ::onStatus)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        view.findViewById<Button>(R.id.forgot_password_confirm_button).setOnClickListener(ForgotPasswordClickListener(this, 0))
        view.findViewById<Button>(R.id.forgot_password_back_button).setOnClickListener(ForgotPasswordClickListener(this, 1))
    }

    fun onConfirmClicked() {
        hideFragmentKeyboard()
        // Reads the field's current text; if the last validation was not true, remindPassword
        // sends nothing.
        viewModel.remindPassword(requireView().findViewById<MaterialEditText>(R.id.forgot_password_email_edit_text).text.toString())
    }

    private fun onStatus(state: ForgotPasswordState) {
        if (state is ResetLinkSent) {
            (activity as? AuthorizeActivity)?.showSnackbar(getString(R.string.forgot_password_sent))
            // The snackbar is on the activity, so it stays visible after navigateUp leaves this
            // screen.
            findNavController().navigateUp()
        }
    }

    companion object {
        /** Read by ForgotPasswordClickListener to load the class; no meaning of its own. */
        const val classInitMarker = 0
    }
}
