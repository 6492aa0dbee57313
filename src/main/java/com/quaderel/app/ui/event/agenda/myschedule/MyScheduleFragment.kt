/*
 * Hosts the my schedule list: it feeds MyScheduleViewModel's rows to a RecyclerView adapter,
 * handles the adapter's callbacks, and turns the view model's actions into navigation or a
 * snackbar. onAttach injects the dependencies first; onViewCreated wires the observers and starts
 * loadMySchedule. A search result returned through onActivityResult is opened the same way as a
 * tapped session. The view model is scoped to this fragment, while MainViewModel is scoped to the
 * activity and supplies the event colors, the timezone and the current event.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import agendasession.AgendaSessionDomainModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ToSessionDescriptionDirection
import app.ui.listeners.MyScheduleCallbacks
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.agenda.myschedule.adapter.MyScheduleRecyclerAdapter
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonParams
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragmentArgs
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.booking.model.BookingReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import navigation.ComponentIntents
import navigation.FragmentNavigation
import o8.InboxThreadAlreadyExists
import o8.InboxThreadDoesNotExist
import o8.ReschedulePelraVanMeeting
import o8.StartVideoCall
import schedule.MyScheduleArgs
import ui.loading.ProgressOverlay

/**
 * My schedule: the sessions the user attends, the accepted meetings (talk, profile, reschedule,
 * cancel) and the accepted bookings (cancel), by day. A session found with the toolbar's search
 * opens as a tapped one does.
 */
class MyScheduleFragment : BaseFragment(), MyScheduleCallbacks {

    /**
     * Set by injectFragment in onAttach; reading either view model before then throws, because a
     * lateinit property is read before it is set.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /** The screen's arguments, read when first needed (MeetingClickListener reads them too). */
    @JvmField
    val args = navArgs<MyScheduleArgs>()

    /**
     * Created lazily, so the factory is read only after injection.
     */
    val viewModel: MyScheduleViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[MyScheduleViewModel::class.java]
    }

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the factory is already set when the base class's onAttach
        // code runs.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 428 is the my schedule search's request code.
        if (requestCode == 428 && resultCode == Activity.RESULT_OK && data != null) {
            // Opens the found session through the same path as a tap, which needs MainViewModel's
            // current event.
            onSessionClicked(data.getSerializableExtra("SEARCH_RESULT_SESSION") as AgendaSessionDomainModel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_schedule, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(getString(R.string.my_schedule))
        // Without event colors only the title is set: there is no search, no list and no
        // observers, and the schedule is not loaded.
        val colors = mainViewModel.eventColors ?: return
        setupSearchListener(SearchConfig.MyScheduleSearchConfig, false)
        // UTC is used when the event has no timezone.
        val adapter = MyScheduleRecyclerAdapter(colors, mainViewModel.eventTimezone ?: "UTC", this)
        view.findViewById<RecyclerView>(R.id.my_schedule_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Shows or hides the progress overlay according to the view model's loading events.
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        observe(viewModel.itemsLiveData, viewLifecycleOwner) { items ->
            adapter.submitList(items)
            view.findViewById<View>(R.id.my_schedule_empty_text_view).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        // A reschedule action opens the meeting flow in reschedule mode with my schedule as its
        // origin; the inbox actions open the thread with that user, passing no thread when none
        // exists yet.
        observe(viewModel.getStateLiveData(), viewLifecycleOwner) { action ->
            when (action) {
                is ReschedulePelraVanMeeting -> navigateFromFragment(
                    FragmentNavigation.eventPelraVanMeeting(
                        PelraVanChoosePersonParams(action.component), action.user,
                        PelraVanMeetingFragmentType.Reschedule(action.meeting), PelraVanMeetingNavigationOrigin.MySchedule
                    )
                )
                is InboxThreadAlreadyExists -> openThread(InboxThreadFragmentArgs(action.thread, action.user.id))
                is InboxThreadDoesNotExist -> openThread(InboxThreadFragmentArgs(null, action.user.id))
                is StartVideoCall -> showFragmentSnackbar(getString(R.string.my_schedule_video_call_started), R.color.snackbar_green_background_color)
                else -> Unit
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Runs on every view creation, so returning to the screen loads the schedule from the
        // server again.
        viewModel.loadMySchedule()
    }

    override fun onSessionClicked(session: AgendaSessionDomainModel) {
        // Does nothing when no current event is known.
        val eventId = mainViewModel.currentEvent ?: return
        navigateFromFragment(ToSessionDescriptionDirection(eventId, session.componentId, session.id, null))
    }

    override fun onSessionSelectionChanged(session: AgendaSessionDomainModel) {
        // Passes the inverse of the session's current flag, so an attended session is left and one
        // not attended is attended.
        viewModel.onSessionSelectionChanged(session, !session.isSelected)
    }

    override fun onPersonClicked(user: UserDomainModel) {
        navigateFromFragment(ComponentIntents.openProfile(user.id))
    }

    override fun onReservationCancelClicked(reservation: BookingReservationDomainModel) {
        viewModel.cancelReservation(reservation)
    }

    private fun openThread(threadArgs: InboxThreadFragmentArgs) {
        // The thread arguments travel as a bundle on the action that leads to the inbox thread
        // screen.
        navigateFromFragment(ComponentDirections(R.id.action_myScheduleFragment_to_inboxThreadFragment, threadArgs.toBundle()))
    }
}
