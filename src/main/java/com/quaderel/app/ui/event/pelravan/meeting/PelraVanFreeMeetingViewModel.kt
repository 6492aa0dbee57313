package com.quaderel.app.ui.event.pelravan.meeting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.time.AgendaDateFormatter
import calendar.SelectedDay
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.event.pelravan.request
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.pelravan.model.MeetingDayDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.pelravan.usecase.CreatePelraVanMeetingUseCase
import com.quaderel.domain.pelravan.usecase.GetMeetingFreePlacesUseCase
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase
import com.quaderel.domain.pelravan.usecase.ObserveMeetingDaysUseCase
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanMeetingUseCase
import day.DayItem
import day.DayViewItem
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import matching.FreeComponentType
import matching.TimeSlot
import meetingevents.CustomPlaceVisibilityEvent
import meetingevents.FreeTimeErrorEvent
import meetingevents.MeetingEvent
import meetingevents.NavigateBackEvent
import meetingevents.PlaceRequiredEvent
import meetingevents.TimeButtonTextEvent
import meetingparams.CreateMeetingParams
import meetingparams.EventDaysQuery
import meetingparams.SessionsParams
import observer.EventLiveData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import repository.StorageRepository
import slots.RegularTimeSlot
import slots.TimeSlotItem

/**
 * The meeting screen of a free business-matching component: the event days with meeting sessions,
 * a start time and a duration of the user's choice within them, the places free then (or a place
 * of the user's own words when none is), and the invitation sent, accepted or moved to another
 * time. Constructed as AppComponent's pelraVanFreeMeetingViewModelFactory (QuizFactory kind 1)
 * passes its arguments; the third and fifth are held as the graph passes them.
 */
class PelraVanFreeMeetingViewModel(
    context: Context,
    private val _storageRepository: StorageRepository,
    private val _commonFactory7: Any,
    private val _loadMeetingSessionsUseCase: LoadMeetingSessionsUseCase,
    private val _eventFactory20: Any,
    private val _getMeetingFreePlacesUseCase: GetMeetingFreePlacesUseCase,
    private val _observeMeetingDaysUseCase: ObserveMeetingDaysUseCase,
    private val _createPelraVanMeetingUseCase: CreatePelraVanMeetingUseCase,
    private val _updatePelraVanMeetingUseCase: UpdatePelraVanMeetingUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val stateLiveData = EventLiveData<MeetingEvent>()
    val daysLiveData = MutableLiveData<List<DayItem>>()
    val suggestedTimeSlotsLiveData = MutableLiveData<List<TimeSlotItem>>()
    val sessionsFormatedStringLiveData = MutableLiveData<String>()
    val placesLiveData = MutableLiveData<List<PelraVanPlaceTagDomainModel>>()

    private var _component: ComponentDomainModel? = null
    private var _personId: String? = null
    private var _meetingDays = emptyList<MeetingDayDomainModel>()
    private var _selectedDay: SelectedDay? = null
    private var _startTime: Long? = null
    private var _duration: Long = 0
    private var _selectedPlace: PelraVanPlaceTagDomainModel? = null

    private val _timeZone: DateTimeZone
        get() = DateTimeZone.forID(_storageRepository.eventTimezone ?: DateTimeZone.getDefault().id)

    fun setup(component: ComponentDomainModel, personId: String) {
        if (_component != null) return
        _component = component
        _personId = personId
        val eventId = _storageRepository.currentEventId ?: return
        _compositeDisposable.add(
            _observeMeetingDaysUseCase.execute(EventDaysQuery(eventId, component.id)).subscribe({ days ->
                _meetingDays = days
                if (days.none { it.day.id == _selectedDay?.id }) {
                    days.firstOrNull()?.let { selectDay(it.day) }
                }
                daysLiveData.postValue(days.map { DayViewItem(it.day) })
                postSessions()
            }, { networkLiveData.postError(it) })
        )
    }

    /** Loads the component's meeting sessions again. */
    fun refreshData() {
        val component = _component ?: return
        val eventId = _storageRepository.currentEventId ?: return
        request(_loadMeetingSessionsUseCase.execute(SessionsParams(eventId, component.id))) {}
    }

    fun selectDay(day: SelectedDay) {
        _selectedDay = day
        _startTime = null
        _selectedPlace = null
        placesLiveData.postValue(emptyList())
        postSessions()
    }

    /** Where the time picker starts: the chosen time, else the first session of the day, else now. */
    fun getFreeRideHintTime(): DateTime =
        DateTime(_startTime ?: sessionsOfDay().firstOrNull()?.startTime ?: DateTime.now().millis, _timeZone)

    fun setFreeRideTimeDuration(duration: Long) {
        _duration = duration
    }

    /** The start time on the chosen day, in the event's time zone. */
    fun setFreeRideStartTimeTimestamp(freeRideStartHour: Int, freeRideStartMinute: Int) {
        val day = _selectedDay ?: return
        _startTime = LocalDate.parse(day.date).toDateTimeAtStartOfDay(_timeZone)
            .withHourOfDay(freeRideStartHour).withMinuteOfHour(freeRideStartMinute).millis
        _selectedPlace = null
    }

    /** Asks which places are free with the other person at the chosen time. */
    fun loadFreeRideSuggestions() {
        val component = _component ?: return
        val personId = _personId ?: return
        val eventId = _storageRepository.currentEventId ?: return
        val start = _startTime ?: return
        request(
            _getMeetingFreePlacesUseCase.execute(
                eventId, component.id, personId, AgendaDateFormatter.format(start), AgendaDateFormatter.format(start + _duration)
            )
        ) { suggestions ->
            val slots = suggestions.map { TimeSlot(it.sessionId, it.timeStart, it.timeEnd, it.places) }
            suggestedTimeSlotsLiveData.postValue(slots.map { RegularTimeSlot(it, false) })
            val places = slots.flatMap { it.places }.distinctBy { it.id }
            placesLiveData.postValue(places)
            stateLiveData.postValue(CustomPlaceVisibilityEvent(places.isEmpty()))
        }
    }

    /** A suggested time: it becomes the start and duration, its places the choice. */
    fun selectTimeSlot(timeSlot: TimeSlot) {
        _startTime = timeSlot.startTime
        _duration = timeSlot.endTime - timeSlot.startTime
        _selectedPlace = null
        placesLiveData.postValue(timeSlot.places)
        stateLiveData.postValue(CustomPlaceVisibilityEvent(timeSlot.places.isEmpty()))
        stateLiveData.postValue(TimeButtonTextEvent(AgendaDateFormatter.formatTime(timeSlot.startTime, true, _timeZone.id)))
    }

    fun selectPlace(place: PelraVanPlaceTagDomainModel) {
        _selectedPlace = place
    }

    fun sendFreeRideInvitation(component: Int, otherPersonId: String, message: String?, customPlaceDescription: String?) {
        val eventId = _storageRepository.currentEventId ?: return
        val start = validStart(customPlaceDescription) ?: return
        request(
            _createPelraVanMeetingUseCase.execute(
                CreateMeetingParams(
                    eventId, component, otherPersonId, AgendaDateFormatter.format(start),
                    AgendaDateFormatter.format(start + _duration), _selectedPlace?.id, message, FreeComponentType,
                    customPlaceDescription?.takeIf { it.isNotBlank() }
                )
            )
        ) { stateLiveData.postValue(NavigateBackEvent) }
    }

    fun acceptFreeRideInvitation(invitation: PelraVanMeetingDomainModel, customPlaceDescription: String?) {
        val placeId = _selectedPlace?.id ?: invitation.placeTag?.id
        if (placeId == null && customPlaceDescription.isNullOrBlank() && invitation.place == null
            && !placesLiveData.value.isNullOrEmpty()
        ) {
            stateLiveData.postValue(PlaceRequiredEvent)
            return
        }
        request(_updatePelraVanMeetingUseCase.accept(invitation, placeId, customPlaceDescription?.takeIf { it.isNotBlank() })) { stateLiveData.postValue(NavigateBackEvent) }
    }

    fun rescheduleFreeRideInvitation(
        invitation: PelraVanMeetingDomainModel,
        otherPersonId: String,
        message: String?,
        customPlaceDescription: String?
    ) {
        val start = validStart(customPlaceDescription) ?: return
        request(
            _updatePelraVanMeetingUseCase.reschedule(
                invitation, AgendaDateFormatter.format(start), AgendaDateFormatter.format(start + _duration), _selectedPlace?.id, message,
                customPlaceDescription?.takeIf { it.isNotBlank() }
            )
        ) { stateLiveData.postValue(NavigateBackEvent) }
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * The start, when the time lies within a session of the day and a place is given (one of the
     * free places, or in the user's words when none is free); else the error is posted and null
     * returned.
     */
    private fun validStart(customPlaceDescription: String?): Long? {
        val start = _startTime
        if (start == null || _duration <= 0 || sessionsOfDay().none { start >= it.startTime && start + _duration <= it.endTime }) {
            stateLiveData.postValue(FreeTimeErrorEvent)
            return null
        }
        if (_selectedPlace == null && customPlaceDescription.isNullOrBlank()) {
            stateLiveData.postValue(PlaceRequiredEvent)
            return null
        }
        return start
    }

    private fun sessionsOfDay() = _meetingDays.firstOrNull { it.day.id == _selectedDay?.id }?.sessions.orEmpty()

    /** The day's sessions as times, e.g. "13:00 - 15:00". */
    private fun postSessions() {
        sessionsFormatedStringLiveData.postValue(sessionsOfDay().joinToString(", ") {
            AgendaDateFormatter.formatTime(it.startTime, true, _timeZone.id) + " - " +
                AgendaDateFormatter.formatTime(it.endTime, true, _timeZone.id)
        })
    }

    private fun <T : Any> request(single: Single<T>, onSuccess: (T) -> Unit) =
        _compositeDisposable.request(single, networkLiveData, loadingScreenLiveData, onSuccess)

    companion object {
        // i9.ViewModelDispatcher kinds 7, 8 and 9: each hands the value on to its callback.
        @JvmStatic fun mapFreeSlots(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun onFreeSlotsLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onMeetingRequested(value: Any?, callback: (Any?) -> Any?) { callback(value) }
    }
}
