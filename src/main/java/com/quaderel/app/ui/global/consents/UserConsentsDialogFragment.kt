/*
 * Shows a pop-up that the back button cannot close, with check boxes that mirror the view model's
 * answers. setupViews first reads the lazy view model, which registers the fragment's observers,
 * and then starts the load. Each consents emission rebuilds the check boxes, each toggle goes to
 * setResponse, and each answers emission is stored and decides whether accept is enabled. When the
 * view model reports ConsentsSaved, its acceptedConsents go to onConsentsAccepted and the dialog
 * closes. viewModelFactory must be injected in onAttach before any of this runs.
 */
package com.quaderel.app.ui.global.consents

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import app.domain.requests.AcceptedConsentDomainBody
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.instytutwolnosci.R
import consents.ConsentClickListener
import consentsstate.ConsentsSaved
import consentsstate.ConsentsState
import extensions.hide
import extensions.show
import livedata.observe

/**
 * The consents pop-up: one check box per consent, accept (submits the answers) and cancel.
 * Without arguments it asks for the system consents (MainActivity); JoinEventActivity passes an
 * event's consents and gets the answers back through onConsentsAccepted. The type is kept in the
 * arguments, so a dialog the system re-creates asks for the same consents; JoinEventActivity then
 * hands it the callback again.
 */
class UserConsentsDialogFragment(
    consentsType: ConsentsType = ConsentsType.SystemUserConsents,
    var onConsentsAccepted: (List<AcceptedConsentDomainBody>) -> Unit = {}
) : BaseDialogFragment() {

    init {
        arguments = Bundle().apply { putSerializable("consents_type", consentsType) }
    }

    // Read from the arguments on every access rather than held in a field; the constructor
    // parameter of the same name is used only by init.
    private val consentsType get() = requireArguments().getSerializable("consents_type") as ConsentsType

    // Filled by injectFragment in onAttach; the lazy block below reads it, so reading
    // viewModelDelegate any earlier throws.
    lateinit var viewModelFactory: ViewModelFactory

    /** The answers as shown: consent id -> "true" / "false". */
    @JvmField
    var selectedConsents: Map<String, String> = emptyMap()

    // The lazy block runs once, so the five observers are registered once per fragment instance,
    // tied to the fragment's lifecycle rather than the view's.
    @JvmField
    val viewModelDelegate: Lazy<UserConsentsViewModel> = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UserConsentsViewModel::class.java).apply {
            observe(consentsLiveData, this@UserConsentsDialogFragment, ::showConsents)
            observe(answersLiveData, this@UserConsentsDialogFragment, ::onAnswers)
            observe(stateLiveData, this@UserConsentsDialogFragment, ::onState)
            observe(networkLiveData, this@UserConsentsDialogFragment) { showFragmentError(it) }
            observe(loadingScreenLiveData, this@UserConsentsDialogFragment, ::showLoading)
        }
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back button does not close the dialog; touches outside the card are handled by
        // isTouchInside instead.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.popup_user_consents, container, false)

    override fun setupViews() {
        requireView().findViewById<MaterialButton>(R.id.user_consents_accept_button).apply {
            // Stays disabled until onAnswers finds canSubmit true for the current answers.
            isEnabled = false
            // Accept and cancel share ConsentClickListener, told apart by index 0 and 1.
            setOnClickListener(ConsentClickListener(this@UserConsentsDialogFragment, 0))
        }
        requireView().findViewById<MaterialButton>(R.id.user_consents_cancel_button)
            .setOnClickListener(ConsentClickListener(this, 1))
        // The first value read creates the view model and its observers, then init starts loading
        // this dialog's consents type.
        viewModelDelegate.value.init(viewLifecycleOwner, consentsType)
    }

    /** A touch outside the card leaves the consents unanswered and closes the pop-up. */
    override fun isTouchInside(event: MotionEvent): Boolean {
        val rect = Rect()
        requireView().findViewById<View>(R.id.user_consents_container).getGlobalVisibleRect(rect)
        // Returns false for touches inside the card's visible rect. For example, with the card's
        // top at 200, a touch at rawY 100 misses it, so the dialog closes and the touch counts as
        // handled.
        if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            return false
        }
        dismissDialog()
        return true
    }

    private fun showConsents(consents: List<CustomFormFieldDomainModel>) {
        val list = requireView().findViewById<LinearLayout>(R.id.user_consents_list_container)
        // Each emission rebuilds the list from scratch, so the earlier check boxes are removed
        // first.
        list.removeAllViews()
        consents.forEach { consent ->
            val checkBox = layoutInflater.inflate(R.layout.item_user_consent, list, false) as CheckBox
            checkBox.text = consent.title
            // Only "true", in any case, checks the box; a missing id or "false" leaves it
            // unchecked.
            checkBox.isChecked = selectedConsents[consent.id]?.toBoolean() ?: false
            // The listener is attached after isChecked is set, so restoring a box does not send a
            // response back through setResponse.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                viewModelDelegate.value.setResponse(consent.id, isChecked)
            }
            list.addView(checkBox)
        }
    }

    private fun onAnswers(answers: Map<String, String>) {
        // Kept so that a later showConsents rebuild shows these answers.
        selectedConsents = answers
        requireView().findViewById<MaterialButton>(R.id.user_consents_accept_button).isEnabled =
            viewModelDelegate.value.canSubmit(answers)
    }

    private fun onState(state: ConsentsState) {
        when (state) {
            is ConsentsSaved -> {
                // acceptedConsents was set by submit before the save and is handed over before the
                // dialog closes; any other state is ignored.
                onConsentsAccepted(viewModelDelegate.value.acceptedConsents)
                dismissDialog()
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        val progress = requireView().findViewById<ProgressBar>(R.id.user_consents_progress_bar)
        if (isLoading) progress.show() else progress.hide()
    }

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }
}
