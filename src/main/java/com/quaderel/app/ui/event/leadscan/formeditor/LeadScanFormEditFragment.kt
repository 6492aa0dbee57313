/*
 * Edits a lead form: a title box, a row per field with a delete button, a field type spinner with
 * a title box to add a field, and a save button. The rows are rebuilt from fieldsLiveData on each
 * change, so the container always matches the view model's current list. Adding and saving go
 * straight to the view model, and a successful save arrives on savedLiveData, which pops back to
 * the forms list. A field's delete button instead gets a ViewClickListener holding 15, this
 * fragment as LeadScanHostCallbacks and the field wrapped in FieldUiModel.
 */
package com.quaderel.app.ui.event.leadscan.formeditor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment.findNavController
import app.ui.listeners.ViewClickListener
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.leadscan.model.LeadScanFormDomainModel
import com.quaderel.instytutwolnosci.R
import forms.FieldUiModel
import leadscan.LeadScanHostCallbacks
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The lead form editor ("component", "lead_form": none for a new form): the title, the fields
 * with a remove button each (ViewClickListener 15), a field added by type and title; saved, it
 * goes back to the forms list.
 */
class LeadScanFormEditFragment : BaseFragment(), LeadScanHostCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: LeadScanFormEditViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LeadScanFormEditViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory exists before the lazy viewModel is
        // built.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lead_scan_form_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "lead_form" becomes null, which sets up an empty new form; later calls are
        // ignored by the view model.
        viewModel.setup(
            requireArguments().getSerializable("component") as ComponentDomainModel,
            requireArguments().getSerializable("lead_form") as? LeadScanFormDomainModel
        )
        val titleInput = view.findViewById<EditText>(R.id.lead_form_edit_title_input)
        // Read once per view; titleLiveData changes only in saveForm, so typed text does not pass
        // through the view model until save.
        titleInput.setText(viewModel.titleLiveData.value)
        val typeSpinner = view.findViewById<Spinner>(R.id.lead_form_edit_field_type_spinner)
        // Spinner positions index FIELD_TYPES, and the add button maps the selection back through
        // the same list.
        typeSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, FIELD_TYPES)
        val fieldTitleInput = view.findViewById<EditText>(R.id.lead_form_edit_field_title_input)

        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Any saved value pops back; the forms list loads its forms again when its view is made.
        observe(viewModel.savedLiveData, viewLifecycleOwner) { findNavController(this).popBackStack() }
        observe(viewModel.fieldsLiveData, viewLifecycleOwner) { fields ->
            val container = view.findViewById<LinearLayout>(R.id.lead_form_edit_fields_container)
            // Clearing first keeps old rows from piling up when the list changes.
            container.removeAllViews()
            fields.forEach { field ->
                val row = LinearLayout(requireContext())
                // Weight 1 with zero width lets the title take the remaining row width, leaving
                // the button its natural size.
                row.addView(TextView(requireContext()).apply { text = field.title },
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                row.addView(Button(requireContext()).apply {
                    setText(R.string.lead_scan_delete)
                    // One listener per row, each carrying its own field.
                    setOnClickListener(ViewClickListener(15, this@LeadScanFormEditFragment, FieldUiModel(field)))
                })
                container.addView(row)
            }
        }
        view.findViewById<View>(R.id.lead_form_edit_add_field_button).setOnClickListener {
            val title = fieldTitleInput.text.toString()
            // A blank title adds nothing and leaves the input as it is; the input is cleared only
            // after a field is added.
            if (title.isNotBlank()) {
                // For example spinner position 2 adds a "stars" field with the typed title at the
                // end of the list.
                viewModel.addField(FIELD_TYPES[typeSpinner.selectedItemPosition], title)
                fieldTitleInput.text.clear()
            }
        }
        view.findViewById<View>(R.id.lead_form_edit_save_button).setOnClickListener {
            // The title is taken from the input at the moment save is tapped.
            viewModel.saveForm(titleInput.text.toString())
        }
    }

    companion object {
        /** A field the shared dialog listener reads (DialogClickListener dismisses this screen's dialog). */
        @JvmField
        val stable = 0

        /** The field kinds a lead form holds (CustomFormMapper's types). */
        private val FIELD_TYPES = listOf("text", "checkbox", "stars", "information")
    }
}
