/*
 * Binds four text fields to RegisterViewModel. The register button is enabled only while the
 * combined check passes, and e-mail and password errors appear once those fields hold text. A
 * click calls AuthorizationViewModel.register with an empty consent list and the resolved event.
 * The shared authorization state then moves this screen to e-mail confirmation or GDPR consent,
 * forwarding its own event id and source tag. The state is observed from onCreate without skipping
 * the value already held, so LiveData delivers that value when the fragment starts, and it is
 * acted on if this is the current destination.
 */
package com.quaderel.app.ui.global.authorize.register

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import authorization.AuthorizationState
import authorization.EmailNotConfirmed
import authorization.GdprNotAccepted
import bindings.textValues
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import consent.SubmitConsentsDomainBody
import livedata.observe

/**
 * The registration screen of AuthorizeActivity: first and last name, e-mail and password. A new
 * account waits for its e-mail to be confirmed (the confirmation screen); the registration runs in
 * the activity's AuthorizationViewModel.
 */
class RegisterFragment : Fragment() {

    /**
     * Must be assigned before viewModel is first read in onViewCreated; reading it while
     * unassigned throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: RegisterViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RegisterViewModel::class.java)
    }

    private val authorizationViewModel: AuthorizationViewModel
        get() = (requireActivity() as AuthorizeActivity).authorizationViewModel

    /**
     * -1 when there are no arguments or no "event_id" key; eventIdFor then falls back to the
     * stored event.
     */
    private val eventId: Int get() = arguments?.getInt("event_id", -1) ?: -1
    /**
     * Null when the "source_view_tag" key is absent.
     */
    private val sourceViewTag: ViewTag? get() = arguments?.getSerializable("source_view_tag") as ViewTag?

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle rather than the view's, so it keeps observing while the
        // view is on the back stack. The destination check in onAuthorizationState limits what it
        // does.
        observe(authorizationViewModel.stateLiveData, this, ::onAuthorizationState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_register, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val firstName = view.findViewById<MaterialEditText>(R.id.register_first_name_edit_text)
        val lastName = view.findViewById<MaterialEditText>(R.id.register_last_name_edit_text)
        val email = view.findViewById<MaterialEditText>(R.id.register_email_edit_text)
        val password = view.findViewById<MaterialEditText>(R.id.register_password_edit_text)
        // Each view creation replaces the previous streams, because RegisterViewModel holds them
        // in a SerialDisposable.
        viewModel.observeForm(firstName.textValues(), lastName.textValues(), email.textValues(), password.textValues())

        observe(viewModel.formValidationLiveData, viewLifecycleOwner) {
            // Follows the combined result, and stays as it was until the first result is posted.
            view.findViewById<Button>(R.id.register_button).isEnabled = it
        }
        observe(viewModel.emailValidationLiveData, viewLifecycleOwner) { valid ->
            email.error = if (valid || email.text.isNullOrEmpty()) null else getString(R.string.error_email)
        }
        observe(viewModel.passwordValidationLiveData, viewLifecycleOwner) { valid ->
            password.error = if (valid || password.text.isNullOrEmpty()) null else getString(R.string.error_password)
        }
        observe(authorizationViewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }

        view.findViewById<Button>(R.id.register_button).setOnClickListener {
            // Reads the same flag the button's state follows, so a click on an invalid form sends
            // nothing.
            if (viewModel.canSubmit()) {
                hideFragmentKeyboard()
                // The event resolves -1 to the stored current event. The consent body is always
                // empty here.
                authorizationViewModel.register(
                    firstName.text.toString(), lastName.text.toString(), email.text.toString(), password.text.toString(),
                    viewModel.eventIdFor(eventId), SubmitConsentsDomainBody(emptyList())
                )
            }
        }
        view.findViewById<Button>(R.id.register_back_button).setOnClickListener { findNavController().navigateUp() }
    }

    private fun onAuthorizationState(state: AuthorizationState) {
        // Acts only on the current destination, so a state that arrives while another screen is on
        // top does not navigate from here.
        if (findNavController().currentDestination?.id != R.id.registerFragment) return
        when (state) {
            is EmailNotConfirmed -> findNavController().navigate(
                R.id.action_registerFragment_to_emailConfirmationFragment,
                bundleOf("source_view_tag" to sourceViewTag, "email" to state.email, "event_id" to eventId)
            )
            is GdprNotAccepted -> findNavController().navigate(
                R.id.action_registerFragment_to_gdprFragment, bundleOf("gdpr_source_type" to state.type)
            )
            else -> {}
        }
    }

    companion object {
        /** Read by DialogClickListener to load the class; no meaning of its own. */
        const val stable = 0
    }
}
