/*
 * Sends the text streams of the two fields to ChangeEmailViewModel, which reports validity back
 * through live data; the observers show the e-mail error, enable the save button and react to the
 * result. A tap on save reaches submit through ClickDispatcher, which reads the fields again and
 * passes them to changeEmail. Once the state turns to EmailChanged, the screen confirms the change
 * and returns to the one before it.
 */
package com.quaderel.app.ui.global.settings.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ClickDispatcher
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import bindings.textValues
import changeemailstate.ChangeEmailState
import changeemailstate.EmailChanged
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay

/**
 * Change e-mail (from the settings): the new e-mail and the account's password. Save runs
 * through ClickDispatcher (kind 10: submit); the change is sent only when both fields are valid.
 */
class ChangeEmailFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment and built from the factory on first use.
     */
    val viewModel: ChangeEmailViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ChangeEmailViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.findViewById<MaterialEditText>(R.id.change_email_email_edit_text)
        val password = view.findViewById<MaterialEditText>(R.id.change_email_password_edit_text)
        // The password stream goes first and the e-mail stream second.
        viewModel.observeCredentials(password.textValues(), email.textValues())
        // Ties the progress overlay to loadingScreenLiveData for this fragment.
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // An empty field shows no error even when the check reports false, so the error does not
        // appear before the user has typed anything.
        observe(viewModel.emailValidationLiveData, viewLifecycleOwner) { valid ->
            email.error = if (valid || email.text.isNullOrEmpty()) null else getString(R.string.error_email)
        }
        // The save button is enabled only while the combined check last reported true.
        observe(viewModel.credentialsValidationLiveData, viewLifecycleOwner) {
            view.findViewById<Button>(R.id.change_email_save_button).isEnabled = it
        }
        observe(viewModel.changeEmailLiveData, viewLifecycleOwner, ::onState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        view.findViewById<Button>(R.id.change_email_save_button).setOnClickListener(ClickDispatcher(this, 10))
    }

    /**
     * Reads both fields at the moment of the tap instead of using the streamed values; requireView
     * throws if the view is gone.
     */
    fun submit() {
        hideFragmentKeyboard()
        // Passes the e-mail first and the password second.
        viewModel.changeEmail(
            requireView().findViewById<MaterialEditText>(R.id.change_email_email_edit_text).text.toString(),
            requireView().findViewById<MaterialEditText>(R.id.change_email_password_edit_text).text.toString()
        )
    }

    /**
     * Only EmailChanged is handled; any other state leaves the screen as it is.
     */
    private fun onState(state: ChangeEmailState) {
        if (state is EmailChanged) {
            showFragmentSnackbar(getString(R.string.change_email_success), R.color.snackbar_green_background_color)
            // Returns only after the snackbar is shown, so the confirmation appears as the screen
            // closes.
            findNavController().navigateUp()
        }
    }

    companion object {
        /** Read by SearchViewModelDispatcher to load the class; no meaning of its own. */
        const val unusedEmailIndex = 0
    }
}
