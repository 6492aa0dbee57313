/*
 * Base for the two business-matching tabs; the subclass picks which meeting list the tab shows
 * through the accepted flag. The view model comes from the parent fragment, so both tabs read and
 * refresh the same data. This fragment serves as the adapter's host callbacks for taps on persons
 * and rows. Each meeting is wrapped as a sent or received item depending on whether the current
 * user invited. That split decides both how a row opens and whether removing it declines or
 * cancels.
 */
package com.quaderel.app.ui.event.pelravan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.pelravan.list.PelraVanMeetingListItem
import app.pelravan.list.PelraVanMeetingReceivedItem
import app.pelravan.list.PelraVanMeetingSentItem
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonParams
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import livedata.observe
import navigation.ComponentIntents
import navigation.FragmentNavigation
import pelravan.PelraVanHostCallbacks
import javax.inject.Inject

/**
 * A tab of the business-matching screen: the component's meetings waiting for an answer, or the
 * accepted ones, from the host screen's view model; pulled to load them again. A meeting the user
 * sent opens to be rescheduled, a received invitation to be accepted (an accepted one to be
 * rescheduled); its person opens their profile.
 */
abstract class PelraVanMeetingsFragment(private val accepted: Boolean) : Fragment(), PelraVanHostCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** The host screen's (PelraVanFragment) view model. */
    val viewModel: PelraVanViewModel by lazy {
        // requireParentFragment works only for a child fragment. The same instance the host uses
        // comes back because both ask with the parent fragment as owner and the same factory.
        ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(PelraVanViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection has to run before the view model or viewModelFactory is touched.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_business_matching_meetings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
        // Without a current user id the tab stays bare: no adapter, refresh listener or observer
        // is set up.
        val currentUserId = viewModel.currentUserId ?: return
        val adapter = PelraVanMeetingsAdapter(
            currentUserId, mainViewModel.eventTimezone ?: "UTC", accepted, this,
            viewModel::openInboxThread, viewModel::startMeeting, ::removeMeeting
        )
        view.findViewById<RecyclerView>(R.id.business_matching_meetings_recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.business_matching_meetings_swipe_refresh_layout)
        refresh.setOnRefreshListener {
            viewModel.refresh()
            // The pull indicator is cleared at once, not when the reload finishes.
            refresh.isRefreshing = false
        }
        // This picks the list for this tab, while the other tab observes the other list on the
        // same view model.
        val meetings = if (accepted) viewModel.acceptedMeetingsLiveData else viewModel.pendingMeetingsLiveData
        // Each emission re-wraps every meeting: one whose inviter is the current user becomes a
        // sent item, and any other becomes a received item. The empty text follows the raw list.
        observe(meetings, viewLifecycleOwner) { list ->
            adapter.submitList(list.map { if (it.inviter.id == currentUserId) PelraVanMeetingSentItem(it) else PelraVanMeetingReceivedItem(it) })
            val empty = view.findViewById<View>(R.id.business_matching_meetings_empty_text_view)
            if (list.isEmpty()) empty.show() else empty.hide()
        }
    }

    /**
     * This opens the tapped person's profile by their id.
     */
    override fun onInvitationPersonClick(person: UserDomainModel) {
        navigateFromFragment(ComponentIntents.openProfile(person.id))
    }

    /**
     * Meetings the user hosts always open for rescheduling, with the invitee as the other person.
     */
    override fun onHostedMeetingClicked(meeting: PelraVanMeetingDomainModel) {
        openMeeting(meeting.invitee, PelraVanMeetingFragmentType.Reschedule(meeting))
    }

    /**
     * Invited meetings open to be accepted on the pending tab and to be rescheduled on the
     * accepted tab, with the inviter as the other person.
     */
    override fun onInvitedMeetingClicked(meeting: PelraVanMeetingDomainModel) {
        openMeeting(
            meeting.inviter,
            if (accepted) PelraVanMeetingFragmentType.Reschedule(meeting) else PelraVanMeetingFragmentType.Accept(meeting)
        )
    }

    private fun openMeeting(person: UserDomainModel, type: PelraVanMeetingFragmentType) {
        // Nothing happens until the host's view model has a component.
        val component = viewModel.component ?: return
        navigateFromFragment(
            FragmentNavigation.eventPelraVanMeeting(PelraVanChoosePersonParams(component), person, type, PelraVanMeetingNavigationOrigin.PelraVan)
        )
    }

    /** A received invitation waiting for an answer is declined; any other meeting is cancelled. */
    private fun removeMeeting(item: PelraVanMeetingListItem) {
        // This uses the same test the adapter uses to label the button, so the action taken always
        // matches the label shown.
        if (!accepted && item is PelraVanMeetingReceivedItem) viewModel.declineMeeting(item.meeting)
        else viewModel.cancelMeeting(item.meeting)
    }
}
