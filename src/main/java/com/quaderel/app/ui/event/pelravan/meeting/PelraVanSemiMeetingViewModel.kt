package com.quaderel.app.ui.event.pelravan.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.time.AgendaDateFormatter
import calendar.SelectedDay
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.event.pelravan.request
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.pelravan.model.MeetingDayDomainModel
import com.quaderel.domain.pelravan.model.MeetingSessionDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.pelravan.usecase.CreatePelraVanMeetingUseCase
import com.quaderel.domain.pelravan.usecase.GetMeetingSuggestionsUseCase
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase
import com.quaderel.domain.pelravan.usecase.ObserveMeetingDaysUseCase
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanMeetingUseCase
import day.DayItem
import day.DayViewItem
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import matching.SemiComponentType
import matching.TimeSlot
import meeting.MeetingSuggestionDomainModel
import meetingevents.MeetingEvent
import meetingevents.NavigateBackEvent
import meetingevents.SelectPlaceEvent
import meetingevents.TimeSlotErrorEvent
import meetingparams.CreateMeetingParams
import meetingparams.EventDaysQuery
import meetingparams.SessionsParams
import observer.EventLiveData
import repository.StorageRepository
import slots.RegularTimeSlot
import slots.TimeSlotItem

/**
 * The meeting screen of a semi business-matching component: the event days with meeting sessions,
 * the times of the chosen day in the sessions' slots (those the server suggests, when both users
 * are free, apart from the others), the slot's places, and the invitation sent, accepted or moved
 * to another time. Constructed as AppComponent's pelraVanSemiMeetingViewModelFactory (MatchingFactory
 * kind 3) passes its arguments.
 */
class PelraVanSemiMeetingViewModel(
    private val _storageRepository: StorageRepository,
    private val _observeMeetingDaysUseCase: ObserveMeetingDaysUseCase,
    private val _createPelraVanMeetingUseCase: CreatePelraVanMeetingUseCase,
    private val _updatePelraVanMeetingUseCase: UpdatePelraVanMeetingUseCase,
    private val _getMeetingSuggestionsUseCase: GetMeetingSuggestionsUseCase,
    private val _loadMeetingSessionsUseCase: LoadMeetingSessionsUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val stateLiveData = EventLiveData<MeetingEvent>()
    val daysLiveData = MutableLiveData<List<DayItem>>()
    val commonTimeSlotsLiveData = MutableLiveData<List<TimeSlotItem>>()
    val otherTimeSlotsLiveData = MutableLiveData<List<TimeSlotItem>>()

    /** The time chosen; null until one is. */
    var currentlySelectedTimeSlot: TimeSlot? = null
        private set

    private var _component: ComponentDomainModel? = null
    private var _meetingDays = emptyList<MeetingDayDomainModel>()
    private var _suggestions = emptyList<MeetingSuggestionDomainModel>()
    private var _selectedDay: SelectedDay? = null
    private var _selectedPlace: PelraVanPlaceTagDomainModel? = null

    /** Observes the component's days with meeting sessions and loads the sessions (once per view model). */
    fun setup(component: ComponentDomainModel) {
        if (_component != null) return
        _component = component
        val eventId = _storageRepository.currentEventId ?: return
        _compositeDisposable.add(
            _observeMeetingDaysUseCase.execute(EventDaysQuery(eventId, component.id)).subscribe({ days ->
                _meetingDays = days
                if (days.none { it.day.id == _selectedDay?.id }) {
                    _selectedDay = days.firstOrNull()?.day
                }
                daysLiveData.postValue(days.map { DayViewItem(it.day) })
                updateTimeSlots()
            }, { networkLiveData.postError(it) })
        )
        request(_loadMeetingSessionsUseCase.execute(SessionsParams(eventId, component.id))) {}
    }

    /** Asks which times the user and the other person are both free. */
    fun loadSemiRideSuggestions(personId: String) {
        val component = _component ?: return
        val eventId = _storageRepository.currentEventId ?: return
        request(_getMeetingSuggestionsUseCase.execute(eventId, component.id, personId)) { suggestions ->
            _suggestions = suggestions
            updateTimeSlots()
        }
    }

    fun selectDay(day: SelectedDay) {
        _selectedDay = day
        currentlySelectedTimeSlot = null
        _selectedPlace = null
        updateTimeSlots()
    }

    fun selectTimeSlot(timeSlot: TimeSlot) {
        currentlySelectedTimeSlot = timeSlot
        _selectedPlace = null
        updateTimeSlots()
    }

    fun selectPlace(place: PelraVanPlaceTagDomainModel) {
        _selectedPlace = place
    }

    fun sendSemiRideInvitation(component: Int, otherPersonId: String, message: String?) {
        val eventId = _storageRepository.currentEventId ?: return
        val timeSlot = chosenTimeSlot() ?: return
        request(
            _createPelraVanMeetingUseCase.execute(
                CreateMeetingParams(
                    eventId, component, otherPersonId, AgendaDateFormatter.format(timeSlot.startTime),
                    AgendaDateFormatter.format(timeSlot.endTime), _selectedPlace?.id, message, SemiComponentType
                )
            )
        ) { stateLiveData.postValue(NavigateBackEvent) }
    }

    /**
     * The invitation's time stays; its place, or the place chosen, is taken. A place is asked for
     * only when the session at that time has places.
     */
    fun acceptSemiRideInvitation(invitation: PelraVanMeetingDomainModel) {
        val placeId = _selectedPlace?.id ?: invitation.placeTag?.id
        val start = invitation.startTimestamp
        if (placeId == null && invitation.place == null && _meetingDays.flatMap { it.sessions }
                .any { it.places.isNotEmpty() && start != null && start >= it.startTime && start < it.endTime }
        ) {
            stateLiveData.postValue(SelectPlaceEvent)
            return
        }
        request(_updatePelraVanMeetingUseCase.accept(invitation, placeId)) { stateLiveData.postValue(NavigateBackEvent) }
    }

    fun rescheduleSemiRideInvitation(invitation: PelraVanMeetingDomainModel, otherPersonId: String, message: String?) {
        val timeSlot = chosenTimeSlot() ?: return
        request(
            _updatePelraVanMeetingUseCase.reschedule(
                invitation, AgendaDateFormatter.format(timeSlot.startTime), AgendaDateFormatter.format(timeSlot.endTime), _selectedPlace?.id, message
            )
        ) { stateLiveData.postValue(NavigateBackEvent) }
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    /** The chosen time, with a place when it has places; else the error is posted and null returned. */
    private fun chosenTimeSlot(): TimeSlot? {
        val timeSlot = currentlySelectedTimeSlot
        when {
            timeSlot == null -> stateLiveData.postValue(TimeSlotErrorEvent)
            timeSlot.places.isNotEmpty() && _selectedPlace == null -> stateLiveData.postValue(SelectPlaceEvent)
            else -> return timeSlot
        }
        return null
    }

    /**
     * The chosen day's times: those the server suggests, and the other slots of the day's sessions
     * (with the session's places).
     */
    private fun updateTimeSlots() {
        val sessions = _meetingDays.firstOrNull { it.day.id == _selectedDay?.id }?.sessions.orEmpty()
        val sessionIds = sessions.map { it.id }.toSet()
        val common = _suggestions.filter { it.sessionId in sessionIds }
            .map { TimeSlot(it.sessionId, it.timeStart, it.timeEnd, it.places) }
        val other = sessions.flatMap { slotsOf(it) }
            .filter { slot -> common.none { it.startTime == slot.startTime && it.endTime == slot.endTime } }
        commonTimeSlotsLiveData.postValue(common.map { RegularTimeSlot(it, it == currentlySelectedTimeSlot) })
        otherTimeSlotsLiveData.postValue(other.map { RegularTimeSlot(it, it == currentlySelectedTimeSlot) })
    }

    private fun slotsOf(session: MeetingSessionDomainModel): List<TimeSlot> {
        val period = session.timePeriod * 60_000L
        if (period <= 0) return emptyList()
        return generateSequence(session.startTime) { it + period }
            .takeWhile { it + period <= session.endTime }
            .map { TimeSlot(session.id, it, it + period, session.places) }
            .toList()
    }

    private fun <T : Any> request(single: Single<T>, onSuccess: (T) -> Unit) =
        _compositeDisposable.request(single, networkLiveData, loadingScreenLiveData, onSuccess)

    companion object {
        // i9.ViewModelDispatcher kinds 10 and 11: each hands the value on to its callback.
        @JvmStatic fun mapSemiSlots(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun mapMeetingRequest(value: Any?, callback: (Any?) -> Any?) = callback(value)
    }
}
