/*
 * Shows the admin panel for one component taken from the fragment arguments and routes to the two
 * check-in screens. The factory is injected on attach, and onViewCreated hands the component to
 * AdminPanelViewModel. Each button then reads that stored component to build its navigation
 * arguments: an Event source with the component's event id for the event check-in, or the whole
 * component for the sessions' check-in.
 */
package com.quaderel.app.ui.event.admin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment.findNavController
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject
import com.quaderel.app.extension.setMainToolbarTitle

/**
 * The admin component's panel: the event's check-in (its event tickets) and the sessions'
 * check-in (their session tickets).
 */
class AdminPanelFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    val viewModel: AdminPanelViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AdminPanelViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before the lazy
        // viewModel is first read in onViewCreated.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_admin_panel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and "component" must hold a
        // serialized ComponentDomainModel. setup must run before component is read on the next
        // line or in a click.
        viewModel.setup(requireArguments().getSerializable("component") as ComponentDomainModel)
        setMainToolbarTitle(viewModel.component.title)
        view.findViewById<View>(R.id.admin_panel_event_check_in_button).setOnClickListener {
            findNavController(this).navigate(
                R.id.action_adminPanelFragment_to_checkInFragment,
                Bundle().apply { putSerializable("source", CheckInUserSourceDomainModel.Event(viewModel.component.eventId)) }
            )
        }
        view.findViewById<View>(R.id.admin_panel_session_check_in_button).setOnClickListener {
            findNavController(this).navigate(
                R.id.action_adminPanelFragment_to_agendaCheckInFragment,
                Bundle().apply { putSerializable("component", viewModel.component) }
            )
        }
    }
}
