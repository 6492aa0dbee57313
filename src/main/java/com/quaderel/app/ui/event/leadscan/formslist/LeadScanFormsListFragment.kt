/*
 * Lists the component's lead forms from formsLiveData, with the default form shown through the
 * lead_scan_form_default string, and offers a swipe refresh, editing by tap, make-default or
 * delete by long tap, and a new form via the add button. setup is called on each view creation,
 * which reloads the forms, so a form saved in the editor appears on return. Both ways into the
 * editor use LeadScanFormsListToEditorAction, with a form for editing and without one for a new
 * form. List positions map back to forms through formsLiveData's current value.
 */
package com.quaderel.app.ui.event.leadscan.formslist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.nav.leadscan.LeadScanFormsListToEditorAction
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The lead forms of the component: a tap edits a form, a long tap makes it the default one or
 * deletes it; the add button opens an empty form in the editor.
 */
class LeadScanFormsListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: LeadScanFormsListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LeadScanFormsListViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Fills viewModelFactory before the lazy viewModel can be built from it.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lead_scan_forms_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = requireArguments().getSerializable("component") as ComponentDomainModel
        // Sets the component again on every view creation, which starts a new load of the forms.
        viewModel.setup(component)
        val formsList = view.findViewById<ListView>(R.id.lead_scan_forms_list)
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.lead_scan_forms_swipe_container)
        val formsAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        formsList.adapter = formsAdapter

        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // The view model switches this indicator for every forms load, not only for swipes.
        observe(viewModel.loadingIndicatorLiveData, viewLifecycleOwner) { swipe.isRefreshing = it }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        observe(viewModel.formsLiveData, viewLifecycleOwner) { forms ->
            formsAdapter.clear()
            // For example a default form titled "Booth" shows the lead_scan_form_default text
            // formatted with "Booth"; other forms show the bare title.
            formsAdapter.addAll(forms.map { if (it.isDefault) getString(R.string.lead_scan_form_default, it.title) else it.title })
        }
        swipe.setOnRefreshListener { viewModel.refresh() }
        formsList.setOnItemClickListener { _, _, position, _ ->
            viewModel.formsLiveData.value?.getOrNull(position)?.let {
                findNavController(this).navigate(LeadScanFormsListToEditorAction(component, it))
            }
        }
        formsList.setOnItemLongClickListener { _, _, position, _ ->
            val form = viewModel.formsLiveData.value?.getOrNull(position) ?: return@setOnItemLongClickListener false
            // The positive button makes the form the default and the negative one deletes it; no
            // further dialog follows either choice.
            AlertDialog.Builder(requireContext())
                .setTitle(form.title)
                .setPositiveButton(R.string.lead_scan_form_make_default) { _, _ -> viewModel.setDefaultForm(form) }
                .setNegativeButton(R.string.lead_scan_delete) { _, _ -> viewModel.deleteForm(form) }
                .show()
            // Consuming the long tap keeps the item click from firing as well.
            true
        }
        view.findViewById<View>(R.id.lead_scan_forms_add_button).setOnClickListener {
            // No form is passed, so the editor starts with an empty title and no fields.
            findNavController(this).navigate(LeadScanFormsListToEditorAction(component))
        }
    }

    companion object {
        /** A field the shared dialog listener reads (DialogClickListener dismisses this screen's dialog). */
        @JvmField
        val stable = 0
    }
}
