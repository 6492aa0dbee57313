/*
 * Shows the component's leads as one "first last, company" line each and routes taps to the lead
 * screen, the forms list, a delete dialog or a CSV share, all driven by LeadScanViewModel's
 * LiveData. On view creation it first hands any scanned person in the arguments to the lead
 * screen, then calls setup so the view model begins observing stored leads and loading them. The
 * arguments Bundle also serves as state: "domain_body" is removed once forwarded, and
 * "export_requested" is set by the export button and cleared when the exported state is shared.
 * List positions map back to leads through leadsLiveData's current value.
 */
package com.quaderel.app.ui.event.leadscan

import android.content.Context
import android.content.Intent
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
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.leadscan.model.LeadScanDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.instytutwolnosci.R
import leadscan.LeadScanExportedState
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import javax.inject.Inject
import com.quaderel.app.extension.setMainToolbarTitle

/**
 * The lead scan component: the exhibitor's leads (a tap edits one, a long tap deletes it), a
 * swipe to load them again, their CSV export, the lead forms; a person scanned from the user
 * actions ("domain_body") opens the new lead of that person.
 */
class LeadScanFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the fragment, so it outlives view recreation; setup in the view model ignores
     * every call after the first.
     */
    val viewModel: LeadScanViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LeadScanViewModel::class.java)
    }

    /**
     * Read from the arguments on each access; a missing or wrongly typed "component" throws here.
     */
    private val component: ComponentDomainModel
        get() = requireArguments().getSerializable("component") as ComponentDomainModel

    override fun onAttach(context: Context) {
        // Fills viewModelFactory, which the lazy viewModel reads on first use, so this must run
        // before anything touches viewModel.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lead_scan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null when the key is absent or holds another type, so a plain visit
        // opens no lead.
        val scannedPerson = requireArguments().getSerializable("domain_body") as? GetEventUserDomainBody
        if (scannedPerson != null) {
            // The person is handed on once: back from the new lead shows the list.
            requireArguments().remove("domain_body")
            openLead(scannedPerson, null)
        }
        // Runs even after the navigation above; on a return to this screen the view model keeps
        // its first component and does not load again.
        viewModel.setup(component)
        setMainToolbarTitle(component.title)
        val leadsList = view.findViewById<ListView>(R.id.lead_scan_list)
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.lead_scan_swipe_container)
        val leadsAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        leadsList.adapter = leadsAdapter
        // The empty text shows whenever the adapter holds no items, including before the first
        // list arrives.
        leadsList.emptyView = view.findViewById(R.id.lead_scan_empty_text)

        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // The swipe spinner follows the view model's small loading indicator, while the overlay
        // above follows the full loading screen.
        observe(viewModel.loadingIndicatorLiveData, viewLifecycleOwner) { swipe.isRefreshing = it }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        observe(viewModel.leadsLiveData, viewLifecycleOwner) { leads ->
            leadsAdapter.clear()
            // For example firstName "Ann", lastName "Lee", company "Acme" gives "Ann Lee, Acme"; a
            // null or blank company gives "Ann Lee". The adapter keeps the list order, which
            // leadAt relies on.
            leadsAdapter.addAll(leads.map { lead ->
                listOfNotNull("${lead.firstName} ${lead.lastName}", lead.company?.takeIf { it.isNotBlank() }).joinToString(", ")
            })
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            // The export is shared once, for the tap that asked for it.
            if (state is LeadScanExportedState && requireArguments().getBoolean("export_requested")) {
                requireArguments().remove("export_requested")
                // The CSV goes as plain text in EXTRA_TEXT of an ACTION_SEND, and the user picks
                // the target app in the chooser.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                    type = "text/csv"
                    putExtra(Intent.EXTRA_TEXT, state.csv)
                }, getString(R.string.lead_scan_export)))
            }
        }
        // Only this swipe path makes the view model post LeadScanRefreshedState when the reload
        // ends.
        swipe.setOnRefreshListener { viewModel.refresh() }
        leadsList.setOnItemClickListener { _, _, position, _ ->
            leadAt(position)?.let { openLead(null, it) }
        }
        // Returning false leaves the long tap unconsumed when the position has no lead.
        leadsList.setOnItemLongClickListener { _, _, position, _ ->
            val lead = leadAt(position) ?: return@setOnItemLongClickListener false
            // Deletion waits for the positive button; cancel simply closes the dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.lead_scan_delete_question)
                .setPositiveButton(R.string.lead_scan_delete) { _, _ -> viewModel.deleteLead(lead) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // Consuming the long tap keeps the item click from following it.
            true
        }
        view.findViewById<View>(R.id.lead_scan_export_button).setOnClickListener {
            // The flag is set before exportLeads so it is already there when LeadScanExportedState
            // reaches the observer.
            requireArguments().putBoolean("export_requested", true)
            viewModel.exportLeads()
        }
        view.findViewById<View>(R.id.lead_scan_forms_button).setOnClickListener {
            findNavController(this).navigate(
                R.id.action_leadScanFragment_to_leadScanFormsListFragment,
                Bundle().apply { putSerializable("component", component) }
            )
        }
    }

    /**
     * Null while no list has arrived or when the position is outside the current list.
     */
    private fun leadAt(position: Int): LeadScanDomainModel? = viewModel.leadsLiveData.value?.getOrNull(position)

    /** The new lead of a scanned person, or a stored lead to edit. */
    private fun openLead(person: GetEventUserDomainBody?, lead: LeadScanDomainModel?) {
        // Serves both cases: a scanned person with no lead, or a stored lead with no person.
        findNavController(this).navigate(
            R.id.action_leadScanFragment_to_newLeadFragment,
            Bundle().apply {
                putSerializable("component", component)
                // The person may be null; NewLeadFragment reads it back with a safe cast.
                putSerializable("domain_body", person)
                // -1 marks no stored lead; NewLeadFragment turns any negative id into null.
                putInt("lead_id", lead?.leadId ?: -1)
            }
        )
    }

    companion object {
        /** A field the shared dialog listener reads (DialogClickListener dismisses this screen's dialog). */
        @JvmField
        val stable = 0
    }
}
