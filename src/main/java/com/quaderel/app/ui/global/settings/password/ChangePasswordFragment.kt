/*
 * Sends the text streams of the three password fields to ChangePasswordViewModel, which reports
 * back whether the new password passes its rule, whether the repetition matches it and whether
 * everything together is valid. The observers turn those reports into field errors and the state
 * of the save button. A tap on save reaches submit through ClickDispatcher, which sends the three
 * current texts. When the state turns to PasswordChanged, the screen confirms the change and
 * returns.
 */
package com.quaderel.app.ui.global.settings.password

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
import changepasswordstate.ChangePasswordState
import changepasswordstate.PasswordChanged
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay

/**
 * Change password (from the settings): the current password, the new one and its repetition.
 * Save runs through ClickDispatcher (kind 12: submit); the change is sent only when the fields
 * are valid.
 */
class ChangePasswordFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment and built from the factory on first use.
     */
    val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val current = view.findViewById<MaterialEditText>(R.id.change_password_current_edit_text)
        val new = view.findViewById<MaterialEditText>(R.id.change_password_new_edit_text)
        val repeat = view.findViewById<MaterialEditText>(R.id.change_password_repeat_edit_text)
        // The order current, new, repeat must match observeCredentials, which treats only the
        // first stream as the current password.
        viewModel.observeCredentials(current.textValues(), new.textValues(), repeat.textValues())
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // An empty field shows no error, so the error appears only once something invalid has been
        // typed.
        observe(viewModel.passwordValidationLiveData, viewLifecycleOwner) { valid ->
            new.error = if (valid || new.text.isNullOrEmpty()) null else getString(R.string.error_password)
        }
        // Same rule as above for the repetition: the error shows only when the field is not empty.
        observe(viewModel.repeatPasswordValidationLiveData, viewLifecycleOwner) { valid ->
            repeat.error = if (valid || repeat.text.isNullOrEmpty()) null else getString(R.string.error_repeat_password)
        }
        // The save button is enabled only while the combined check last reported true.
        observe(viewModel.credentialsValidationLiveData, viewLifecycleOwner) {
            view.findViewById<Button>(R.id.change_password_save_button).isEnabled = it
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::onState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        view.findViewById<Button>(R.id.change_password_save_button).setOnClickListener(ClickDispatcher(this, 12))
    }

    /**
     * Reads the three fields at the moment of the tap; requireView throws if the view is gone.
     */
    fun submit() {
        hideFragmentKeyboard()
        // The same order as observeCredentials: current, new, repeat.
        viewModel.changePassword(
            requireView().findViewById<MaterialEditText>(R.id.change_password_current_edit_text).text.toString(),
            requireView().findViewById<MaterialEditText>(R.id.change_password_new_edit_text).text.toString(),
            requireView().findViewById<MaterialEditText>(R.id.change_password_repeat_edit_text).text.toString()
        )
    }

    /**
     * Only PasswordChanged is handled; any other state leaves the screen as it is.
     */
    private fun onState(state: ChangePasswordState) {
        if (state is PasswordChanged) {
            showFragmentSnackbar(getString(R.string.change_password_success), R.color.snackbar_green_background_color)
            findNavController().navigateUp()
        }
    }

    companion object {
        /** Read by SearchViewModelDispatcher to load the class; no meaning of its own. */
        const val unusedPasswordIndex = 0
    }
}
