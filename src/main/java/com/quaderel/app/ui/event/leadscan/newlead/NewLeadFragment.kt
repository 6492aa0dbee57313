/*
 * Builds an answer form from the view model's fieldsLiveData: one title label per field plus an
 * input, a check box, a five-star rating bar or a text box, while other field kinds get only the
 * label. answerViews pairs each input with its field so that answers() can read them back, on
 * save, as a map from field id to text. saveLead receives that map with the scanned person's
 * userUuid, which is null when a stored lead is edited. leadLiveData fills in the person's name,
 * and LeadSavedState sends the user back to the leads screen.
 */
package com.quaderel.app.ui.event.leadscan.newlead

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment.findNavController
import app.navigation.lead.ActionNewLeadFragmentToLeadScanFragment
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.instytutwolnosci.R
import leadscan.LeadSavedState
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * A lead: the component's lead form for the scanned person ("domain_body"), or filled with the
 * answers of the stored lead "lead_id" to edit them; saved, it goes back to the leads.
 */
class NewLeadFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: NewLeadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(NewLeadViewModel::class.java)
    }

    /** Each shown field with the view that holds its answer. */
    private val answerViews = mutableListOf<Pair<CustomFormFieldDomainModel, View>>()

    override fun onAttach(context: Context) {
        // Injection must come first because the lazy viewModel needs the factory.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_lead, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val component = args.getSerializable("component") as ComponentDomainModel
        val person = args.getSerializable("domain_body") as? GetEventUserDomainBody
        // For example lead_id 7 gives 7, while a missing key or -1 gives null, meaning no stored
        // lead.
        val leadId = args.getInt("lead_id", -1).takeIf { it >= 0 }
        // Existing fields mean the view model was already set up, as after view recreation, so
        // setup is not repeated.
        if (viewModel.fieldsLiveData.value == null) viewModel.setup(component, leadId)

        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        observe(viewModel.leadLiveData, viewLifecycleOwner) { lead ->
            if (lead != null) view.findViewById<TextView>(R.id.new_lead_person_text).text = "${lead.firstName} ${lead.lastName}"
        }
        // Each new field list rebuilds the inputs, which drops any answers typed into the old
        // ones.
        observe(viewModel.fieldsLiveData, viewLifecycleOwner) { showFields(it) }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state is LeadSavedState) {
                // Leaves for the leads screen with the same component once the lead is saved.
                findNavController(this).navigate(ActionNewLeadFragmentToLeadScanFragment(component, null, null, null, true))
            }
        }
        view.findViewById<View>(R.id.new_lead_save_button).setOnClickListener {
            // Answers are read from the views when save is tapped; with no scanned person the uuid
            // passed is null.
            viewModel.saveLead(person?.userUuid, answers())
        }
    }

    private fun showFields(fields: List<CustomFormFieldDomainModel>) {
        // requireView throws if the fields arrive while no view exists.
        val container = requireView().findViewById<LinearLayout>(R.id.new_lead_fields_container)
        container.removeAllViews()
        // Cleared together with the container so every pair refers to a view that is shown.
        answerViews.clear()
        fields.forEach { field ->
            container.addView(TextView(requireContext()).apply { text = field.title })
            val answerView: View? = when (field) {
                is CustomFormFieldDomainModel.Checkbox -> CheckBox(requireContext()).apply {
                    text = field.placeholder
                    // For example "true" or "TRUE" checks the box, while "yes" or a null value
                    // leaves it unchecked.
                    isChecked = field.value?.toBoolean() ?: false
                }
                is CustomFormFieldDomainModel.Stars -> RatingBar(requireContext()).apply {
                    numStars = 5
                    stepSize = 1f
                    // For example "3" gives three stars, and an unparsable or null value gives
                    // none; stepSize 1 keeps the rating whole, matching the toInt in answers().
                    rating = field.value?.toFloatOrNull() ?: 0f
                }
                is CustomFormFieldDomainModel.Text -> EditText(requireContext()).apply {
                    hint = field.placeholder
                    // A null value leaves the box empty, so only the hint shows.
                    setText(field.value)
                }
                else -> null
            }
            // Fields without an input, such as information fields, get no pair and so send no
            // answer.
            if (answerView != null) {
                container.addView(answerView, LinearLayout.LayoutParams(
                    if (answerView is RatingBar) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
                answerViews.add(field to answerView)
            }
        }
    }

    /** Field id to answer: a check box "true" / "false", stars their count, a text as typed. */
    private fun answers(): Map<String, String> = answerViews.associate { (field, answerView) ->
        field.id to when (answerView) {
            is CheckBox -> answerView.isChecked.toString()
            is RatingBar -> answerView.rating.toInt().toString()
            is EditText -> answerView.text.toString()
            else -> ""
        }
    }

    companion object {
        /** A field the shared dialog listener reads (DialogClickListener dismisses this screen's dialog). */
        @JvmField
        val stable = 0
    }
}
