/*
 * Lists the event's agenda components as tabs and the chosen component's sessions as plain titles,
 * and opens the ticket check-in for a tapped session. The fragment only observes
 * AgendaCheckInViewModel: the components LiveData rebuilds the tabs, a tab selection calls
 * selectComponent, and the sessions LiveData refills the adapter. setup is called last, after
 * every observer is attached. A tap reads its session back from sessionsLiveData by position, so
 * the adapter's rows and that list must keep the same order.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment.findNavController
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.instytutwolnosci.R
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The sessions' check-in: the event's agenda components as tabs and the chosen one's sessions; a
 * session opens the check-in of its tickets (AgendaCheckInTicketsFragment).
 */
class AgendaCheckInFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: AgendaCheckInViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AgendaCheckInViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_agenda_check_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = view.findViewById<TabLayout>(R.id.agenda_check_in_components_tabs)
        val sessionsList = view.findViewById<ListView>(R.id.agenda_check_in_sessions_list)
        val sessionsAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        sessionsList.adapter = sessionsAdapter
        sessionsList.emptyView = view.findViewById(R.id.agenda_check_in_empty_text)

        // The overlay follows loadingScreenLiveData, and network errors posted by the view model
        // are shown as fragment errors.
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // The selection listener is removed before the tabs are rebuilt, so removing tabs and
        // re-adding the selected one does not call selectComponent. The tab whose component id
        // matches the current selection is added as selected, and the listener is attached again
        // after the loop.
        observe(viewModel.agendaComponentsLiveData, viewLifecycleOwner) { components ->
            tabs.clearOnTabSelectedListeners()
            tabs.removeAllTabs()
            components.forEach { component ->
                tabs.addTab(tabs.newTab().setText(component.title).setTag(component),
                    component.id == viewModel.selectedComponentLiveData.value?.id)
            }
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tag holds the component stored when the tab was added, and
                    // selectComponent ignores a component that is already selected.
                    viewModel.selectComponent(tab.tag as com.quaderel.domain.component.model.ComponentDomainModel)
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        observe(viewModel.sessionsLiveData, viewLifecycleOwner) { sessions ->
            sessionsAdapter.clear()
            sessionsAdapter.addAll(sessions.map { it.title })
        }
        // The position indexes straight into sessionsLiveData's list, which has the same order as
        // the adapter's titles, and a position outside it does nothing.
        sessionsList.setOnItemClickListener { _, _, position, _ ->
            val session = viewModel.sessionsLiveData.value?.getOrNull(position) ?: return@setOnItemClickListener
            findNavController(this).navigate(
                R.id.action_agendaCheckInFragment_to_agendaCheckInTicketsFragment,
                Bundle().apply {
                    // The source carries the event id from storage plus the session's own
                    // component id and id.
                    putSerializable("source",
                        CheckInUserSourceDomainModel.AgendaSession(viewModel.eventId, session.componentId, session.id))
                }
            )
        }
        viewModel.setup()
    }
}
