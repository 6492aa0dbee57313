package com.quaderel.app.ui.event.agenda.myschedule

import agendasession.AgendaSessionDomainModel
import android.content.Context
import app.domain.event.EventIdDomainBody
import app.domain.event.EventWithComponentsDomainModel
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import bookingrequests.BookingSyncBody
import bookingrequests.CancelReservationBody
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleSessionUseCase
import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.booking.model.BookingReservationDomainModel
import com.quaderel.domain.booking.usecase.CreateReservationUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.usecase.GetComponentForMeetingUseCase
import com.quaderel.domain.pelravan.usecase.PelraVanSchedulerUseCase
import com.quaderel.domain.pelravan.usecase.PelraVanUseCase
import com.quaderel.domain.user.UserDomainModel
import inbox.GetInboxThreadIfExistsUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import meetingparams.PelraVanDeleteParams
import o8.AgendaItem
import o8.AgendaSessionItem
import o8.BookingReservationItem
import o8.InboxThreadAlreadyExists
import o8.InboxThreadDoesNotExist
import o8.MyScheduleAction
import o8.MyScheduleTransformer
import o8.PelraVanMeetingItem
import o8.ReschedulePelraVanMeeting
import o8.SectionItem
import o8.StartVideoCall
import observer.EventLiveData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import profilebody.UserIdDomainBody
import profileusecase.JoinVideoCallWithUserUseCase
import repository.StorageRepository
import resource.Resource
import storage.StorageRepositoryImpl
import ticket.AgendaSessionSelectionParams

/**
 * The user's schedule of the current event: the sessions in it, the accepted business-matching
 * meetings (talk, video call, the other person's profile, reschedule, cancel) and the accepted
 * booking reservations (cancel), by day and time.
 */
class MyScheduleViewModel(
    private val _context: Context,
    private val _myScheduleUseCase: MyScheduleUseCase,
    private val _myScheduleSessionUseCase: MyScheduleSessionUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _storageRepository: StorageRepository,
    private val _pelraVanUseCase: PelraVanUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadIfExistsUseCase,
    private val _getComponentForMeetingUseCase: GetComponentForMeetingUseCase,
    private val _pelraVanSchedulerUseCase: PelraVanSchedulerUseCase,
    private val _joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase,
    private val _bookingUseCase: CreateReservationUseCase,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private var scheduleDisposable: Disposable? = null

    private val stateLiveData = EventLiveData<MyScheduleAction>()
    @JvmField val networkLiveData = EventLiveData<NetworkUIModel>()
    @JvmField val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The stored schedule (sessions, meetings, reservations), as the last emission left it. */
    @JvmField val scheduleLiveData = MutableLiveData<Resource<List<Any>>>()

    /** The schedule as list rows: a day header, then that day's entries by start time. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val itemsLiveData: LiveData<List<AgendaItem>> = Transformations.map(
        Transformations.map(scheduleLiveData, MyScheduleTransformer(this, 1) as Function<Resource<List<Any>>, List<*>>),
        MyScheduleTransformer(this, 0) as Function<List<*>, List<AgendaItem>>
    )

    fun getStateLiveData(): MutableLiveData<MyScheduleAction> = stateLiveData

    val currentUserId: String?
        get() = (_storageRepository as StorageRepositoryImpl).getCurrentUserId()

    private val eventId: Int
        get() = (_storageRepository as StorageRepositoryImpl).getCurrentEventId()!!

    /** Shows the stored schedule, again on every change, and loads the sessions, meetings and bookings from the server. */
    fun loadMySchedule() {
        if (scheduleDisposable?.isDisposed != false) {
            scheduleDisposable = _myScheduleSessionUseCase.execute(eventId)
                .subscribe({ scheduleLiveData.value = Resource(it) }, { networkLiveData.postError(it) })
            compositeDisposable.add(scheduleDisposable!!)
        }
        loadingScreenLiveData.value = true
        compositeDisposable.add(
            _myScheduleUseCase.execute().subscribe({
                loadingScreenLiveData.value = false
            }, {
                loadingScreenLiveData.value = false
                networkLiveData.postError(it)
            })
        )
        compositeDisposable.add(_pelraVanSchedulerUseCase.execute(eventId).subscribe({}, { networkLiveData.postError(it) }))
        // The user's orders of each booking component of the event, stored in place of the former.
        compositeDisposable.add(
            _bookingUseCase.applySchedulers(
                (_pelraVanSchedulerUseCase.eventsRepository.getLocalEventWithComponents(EventIdDomainBody(eventId)) as Single<EventWithComponentsDomainModel>)
                    .flattenAsObservable { event -> event.components.filter { it.type == "BookingComponent" } }
                    .concatMapSingle { component -> _bookingUseCase.bookingRepository.loadReservations(BookingSyncBody(eventId, component.id)) as Single<*> }
                    .toList()
            ).subscribe({}, { networkLiveData.postError(it) })
        )
    }

    /** Leaves the session (or gives its ticket back), or attends it again. */
    fun onSessionSelectionChanged(session: AgendaSessionDomainModel, isSelected: Boolean) {
        compositeDisposable.add(
            (_handleAgendaSessionSelectionUseCase.execute(
                AgendaSessionSelectionParams(isSelected, eventId, session.componentId, session)
            ) as Single<*>).subscribe({}, { error: Throwable -> networkLiveData.postError(error) })
        )
    }

    /** "Let's talk": the inbox thread with the other person if there is one, or none yet. */
    fun checkIfInboxThreadExists(user: UserDomainModel) {
        val me = currentUserId ?: return
        compositeDisposable.add(
            _getInboxThreadIfExistsUseCase.execute(listOf(me, user.id)).subscribe({ thread ->
                stateLiveData.value = thread.data?.let { InboxThreadAlreadyExists(it, user) } ?: InboxThreadDoesNotExist(user)
            }, { networkLiveData.postError(it) })
        )
    }

    /** Starts a video call with the other person of the meeting. */
    fun startVideoCall(meeting: PelraVanMeetingDomainModel) {
        val other = otherPerson(meeting, currentUserId)
        compositeDisposable.add(
            (_joinVideoCallWithUserUseCase.execute(UserIdDomainBody(other.id)) as Single<*>).subscribe({
                stateLiveData.value = StartVideoCall(meeting.inviter.id, meeting.invitee.id)
            }, { error: Throwable -> networkLiveData.postError(error) })
        )
    }

    /** Opens rescheduling of the meeting in its business-matching component. */
    fun reschedulePelraVanMeeting(meeting: PelraVanMeetingDomainModel) {
        compositeDisposable.add(
            _getComponentForMeetingUseCase.execute(meeting.id).subscribe({ component ->
                stateLiveData.value = ReschedulePelraVanMeeting(component, meeting, otherPerson(meeting, currentUserId))
            }, { networkLiveData.postError(it) })
        )
    }

    /**
     * Cancels the meeting; it is deleted in its own business-matching component (the screen passes
     * its [componentId], the agenda's).
     */
    fun deletePelraVanMeeting(componentId: Int, meeting: PelraVanMeetingDomainModel) {
        compositeDisposable.add(
            _pelraVanUseCase.cancelMeeting(PelraVanDeleteParams(eventId, meeting.componentId, meeting.id))
                .subscribe({}, { networkLiveData.postError(it) })
        )
    }

    /** Cancels the booking reservation. */
    fun cancelReservation(reservation: BookingReservationDomainModel) {
        compositeDisposable.add(
            _bookingUseCase.cancel(
                CancelReservationBody(eventId, reservation.componentId, reservation.bookingSessionId, reservation.id)
            ).subscribe({}, { networkLiveData.postError(it) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    companion object {
        // o8.MyScheduleConsumer's ids: each hands the value to the callback it holds.
        @JvmStatic fun onScheduleResult(value: Any?, callback: (Any?) -> Any?) { callback(value) }

        /** The meeting's other person, as seen by [currentUserId]. */
        @JvmStatic
        fun otherPerson(meeting: PelraVanMeetingDomainModel, currentUserId: String?): UserDomainModel =
            if (meeting.inviter.id == currentUserId) meeting.invitee else meeting.inviter

        /** The entries of the schedule, or none while it is not known. */
        @JvmStatic
        fun mapScheduleResource(viewModel: MyScheduleViewModel, resource: Resource<*>): List<*> =
            resource.data as? List<*> ?: emptyList<Any>()

        /**
         * The schedule's entries as rows: each day (in the event's timezone) heads its entries by
         * start time; meetings without a time come last.
         */
        @JvmStatic
        fun mapScheduleItems(viewModel: MyScheduleViewModel, entries: List<*>): List<AgendaItem> {
            val storage = viewModel._storageRepository as StorageRepositoryImpl
            val zone = DateTimeZone.forID(storage.getEventTimezone() ?: "UTC")
            val userId = storage.getCurrentUserId().orEmpty()
            val timed = entries.mapNotNull { entry -> startOf(entry)?.let { it to entry } }.sortedBy { it.first }
            val untimed = entries.filter { startOf(it) == null }
            val rows = mutableListOf<AgendaItem>()
            timed.groupBy { DateTime(it.first, zone).toString("yyyy-MM-dd") }.forEach { (_, dayEntries) ->
                rows.add(SectionItem(DateTime(dayEntries.first().first, zone).toString("EEEE dd.MM")))
                dayEntries.forEach { (_, entry) -> rows.add(row(entry!!, userId, zone)) }
            }
            untimed.forEach { rows.add(row(it!!, userId, zone)) }
            return rows
        }

        private fun startOf(entry: Any?): Long? = when (entry) {
            is AgendaSessionDomainModel -> entry.startTime
            is PelraVanMeetingDomainModel -> entry.startTimestamp
            is BookingReservationDomainModel -> entry.timeStart
            else -> null
        }

        private fun row(entry: Any, userId: String, zone: DateTimeZone): AgendaItem = when (entry) {
            is AgendaSessionDomainModel -> AgendaSessionItem(entry)
            is PelraVanMeetingDomainModel -> PelraVanMeetingItem(
                entry, userId,
                entry.startTimestamp?.let { start ->
                    DateTime(start, zone).toString("HH:mm") + (entry.endTimestamp?.let { " - " + DateTime(it, zone).toString("HH:mm") } ?: "")
                }
            )
            else -> BookingReservationItem(entry as BookingReservationDomainModel)
        }
    }
}
