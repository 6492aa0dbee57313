/*
 * Shows the system consents as a list of checkboxes and enables the accept button only while every
 * required one is ticked. Accepting repeats the refused sign-in described by the sourceType
 * argument through the activity's shared AuthorizationViewModel. Each tick goes to
 * GdprViewModel.setResponse, and the view model's combined answers return through answersLiveData,
 * where they are cached and decide the button's state. viewModel.init runs last in onViewCreated,
 * after every observer is attached.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.instytutwolnosci.R
import livedata.observe

/**
 * The GDPR screen of AuthorizeActivity: the sign-in was refused until the terms are accepted. It
 * shows the system consents; with every required one accepted, the sign-in of the screen's
 * GdprSourceType is repeated with the GDPR acceptance.
 */
class GdprFragment : Fragment() {

    /**
     * Must be assigned before viewModel is first read in onViewCreated; reading it while
     * unassigned throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment, so the answers survive a configuration change, but a new GDPR
     * screen starts with none.
     */
    val viewModel: GdprViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(GdprViewModel::class.java)
    }

    /**
     * Looked up from the host on each read, so it throws if the host is not AuthorizeActivity. The
     * login and register screens share it and observe the result of the repeated sign-in.
     */
    private val authorizationViewModel: AuthorizationViewModel
        get() = (requireActivity() as AuthorizeActivity).authorizationViewModel

    /**
     * Read on each access under the key that the login and register screens navigate with. It is
     * null when the key is missing, and accept then only goes back.
     */
    val sourceType: GdprSourceType? get() = arguments?.getParcelable("gdpr_source_type")

    /**
     * Starts empty, so isGdprAccepted is false while any required consent exists and no answers
     * have been posted yet.
     */
    private var answers: Map<String, String> = emptyMap()

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gdpr, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.consentsLiveData, viewLifecycleOwner, ::showConsents)
        observe(viewModel.answersLiveData, viewLifecycleOwner) { answers ->
            this.answers = answers
            // The same cached map is checked again in accept, so the click handler and the button
            // always judge the same answers.
            view.findViewById<Button>(R.id.gdpr_accept_button).isEnabled = viewModel.isGdprAccepted(answers)
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        observe(authorizationViewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        view.findViewById<Button>(R.id.gdpr_accept_button).apply {
            // Disabled until the first answers arrive.
            isEnabled = false
            setOnClickListener { accept() }
        }
        view.findViewById<Button>(R.id.gdpr_cancel_button).setOnClickListener { findNavController().navigateUp() }
        // Runs on every view creation, so coming back from the back stack loads the consents
        // again.
        viewModel.init(viewLifecycleOwner)
    }

    private fun showConsents(consents: List<CustomFormFieldDomainModel>) {
        val list = requireView().findViewById<LinearLayout>(R.id.gdpr_consents_container)
        // Cleared so that a repeated post does not duplicate the rows.
        list.removeAllViews()
        consents.forEach { consent ->
            val checkBox = layoutInflater.inflate(R.layout.item_user_consent, list, false) as CheckBox
            checkBox.text = consent.title
            // Restores the "true"/"false" answer so a rebuilt view keeps its ticks; a missing
            // answer shows unchecked. The listener is attached only after this, so restoring a
            // tick does not call setResponse.
            checkBox.isChecked = viewModel.currentResponsesLiveData.value?.get(consent.id)?.toBoolean() ?: false
            checkBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setResponse(consent.id, isChecked) }
            list.addView(checkBox)
        }
    }

    /** Repeats the refused sign-in, now with the GDPR terms accepted. */
    fun accept() {
        // Checked again so that a click cannot send an unaccepted required consent.
        if (!viewModel.isGdprAccepted(answers)) return
        // Null strings become empty. The e-mail, Facebook and LinkedIn calls pass true as the last
        // argument, and the magic link call passes only the token. Registration or a null argument
        // just navigates up.
        when (val type = sourceType) {
            is GdprSourceType.EmailLogin -> authorizationViewModel.loginWithEmail(type.email.orEmpty(), type.password.orEmpty(), true)
            is GdprSourceType.FacebookLogin -> authorizationViewModel.loginWithFacebook(type.token.orEmpty(), true)
            is GdprSourceType.LinkedInLogin -> authorizationViewModel.loginWithLinkedIn(type.token.orEmpty(), true)
            is GdprSourceType.MagicLinkLogin -> authorizationViewModel.loginWithMagicLink(type.token.orEmpty())
            else -> findNavController().navigateUp()
        }
    }
}
