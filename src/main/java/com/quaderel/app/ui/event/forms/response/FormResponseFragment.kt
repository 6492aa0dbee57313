/*
 * Runs the screen where a custom form is filled in. onCreate passes the navigation arguments to
 * the view model, which starts observing the form, and onViewCreated connects that view model's
 * live data to the views. The form sets the toolbar title and the subtitle, and its field list
 * becomes one FormFieldView per field. Each of those views reports answers back through
 * setResponse, keyed by field id. Sending goes through the view model: no answers comes back as a
 * one-off event shown in a red snackbar, a sent state opens a dialog, and network errors go to
 * showFragmentError.
 */
package com.quaderel.app.ui.event.forms.response

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.event.factories.DialogClickListener
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.forms.inputs.CheckboxFormFieldView
import com.quaderel.app.ui.event.forms.inputs.FormFieldView
import com.quaderel.app.ui.event.forms.inputs.InformationFormFieldView
import com.quaderel.app.ui.event.forms.inputs.StarsFormFieldView
import com.quaderel.app.ui.event.forms.inputs.TextFormFieldView
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.instytutwolnosci.R
import formresponsestate.FormResponseSent
import forms.FormResponseDismissListener
import forms.FormResponseFragmentArgs
import forms.FormResponseSingleton
import kotlinx.android.synthetic.main.fragment_form_response.*
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * A form being filled in (FormResponseFragmentArgs: the component and the form id): one view
 * per field of the form's configuration, the answers sent; once sent, a dialog says so and closing
 * it leaves this screen (FormResponseDismissListener).
 */
class FormResponseFragment : Fragment() {

    /**
     * Set by injectFragment in onAttach, and read by both lazy view model getters, so neither view
     * model may be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<FormResponseFragmentArgs>()

    /**
     * Scoped to this fragment, so it outlives the view and keeps the answers given so far across a
     * rebuilt view.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(FormResponseViewModel::class.java) }

    /**
     * Scoped to the activity and read only for its eventColors when a field view is built.
     */
    private val mainViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java) }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory is already set by the time anything
        // reads a view model.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running this again on a recreated fragment does not observe the form twice: the view
        // model's SerialDisposable disposes the earlier subscription when the new one is set.
        viewModel.setFormResponseParameters(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_form_response, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay follows the loading flag, which the view model posts as true before a send
        // and as false once the send succeeds or fails.
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // The button only calls sendResponse; the view model decides whether anything is answered
        // and whether to send.
        form_response_send_button.setOnClickListener { viewModel.sendResponse() }
        observe(viewModel.formLiveData, viewLifecycleOwner) { form ->
            setMainToolbarTitle(form.title)
            // A null subtitle leaves the text empty rather than showing "null".
            form_response_subtitle_text_view.text = form.subtitle.orEmpty()
        }
        // Each emission is the full field list in configuration order, with the view model's
        // stored answers merged into the fields.
        observe(viewModel.fieldsLiveData, viewLifecycleOwner) { fields ->
            // the views are built once; later changes of the stored form keep the answers typed
            if (form_response_fields_layout.childCount == 0) fields.forEach { form_response_fields_layout.addView(fieldView(it)) }
        }
        // Only FormResponseSingleton is acted on, which is posted when sending with no answer; any
        // other event is ignored.
        observe(viewModel.eventLiveData, viewLifecycleOwner) {
            if (it == FormResponseSingleton.INSTANCE) {
                showFragmentSnackbar(getString(R.string.form_response_empty), R.color.snackbar_red_background_color)
            }
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state == FormResponseSent) showSentDialog()
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
    }

    /**
     * The when has no else branch, so it compiles only while these four cases cover every subtype
     * of CustomFormFieldDomainModel, and a new field type needs its own view here.
     */
    private fun fieldView(field: CustomFormFieldDomainModel): FormFieldView {
        val view = when (field) {
            is CustomFormFieldDomainModel.Checkbox -> CheckboxFormFieldView(requireContext())
            is CustomFormFieldDomainModel.Stars -> StarsFormFieldView(requireContext())
            is CustomFormFieldDomainModel.Information -> InformationFormFieldView(requireContext())
            is CustomFormFieldDomainModel.Text -> TextFormFieldView(requireContext())
        }
        view.eventColors = mainViewModel.eventColors
        // mainColor is parsed as an Android colour string; without event colours the control keeps
        // the tint from its layout.
        view.eventColors?.let { view.setAccentColor(Color.parseColor(it.mainColor)) }
        // Setting fieldConfig runs bind, which fills in the stored answer while onValueChanged is
        // still null, so restoring an answer reports nothing back.
        view.fieldConfig = field
        // In setResponse a null or blank value removes the answer, so unticking a checkbox or
        // clearing a text counts as not answered.
        view.onValueChanged = { value -> viewModel.setResponse(field.id, value) }
        return view
    }

    private fun showSentDialog() {
        // The dismiss listener runs however the dialog closes, through OK or back, not only from
        // the positive button.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.form_response_sent_title)
            .setMessage(R.string.form_response_sent)
            .setPositiveButton(R.string.ok, DialogClickListener(8))
            .setOnDismissListener(FormResponseDismissListener(this))
            .show()
    }

    companion object {
        /** Read by DialogClickListener to load the class; no meaning of its own. */
        @JvmField
        val stable = 0
    }
}
