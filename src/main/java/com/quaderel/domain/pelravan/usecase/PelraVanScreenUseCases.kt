package com.quaderel.domain.pelravan.usecase

import calendar.SelectedDay
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.pelravan.model.MeetingDayDomainModel
import com.quaderel.domain.pelravan.model.MeetingSessionDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import meeting.MeetingSuggestionDomainModel
import meetingparams.CreateMeetingParams
import meetingparams.EventDaysQuery
import meetingparams.PelraVanAcceptParams
import meetingparams.PelraVanMeetingsQuery
import meetingparams.RejectMeetingParams
import meetingparams.RescheduleMeetingParams
import meetingparams.SessionsParams
import reminder.MeetingReminderManager
import repository.BusinessMatchingRepository
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Kind 17 of AppComponent's EventFactory over pelraVanRepository: loads the component's meeting
 * sessions from the server in place of the stored ones. True once stored.
 */
class LoadMeetingSessionsUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun execute(params: SessionsParams): Single<Boolean> =
        applySchedulers((businessMatchingRepository.loadSessions(params) as Single<*>).map { true })
}

/**
 * Kind 12: the event days with the component's stored meeting sessions (none while the component
 * is not stored for the event), again on every change.
 */
class ObserveMeetingDaysUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(query: EventDaysQuery): Observable<List<MeetingDayDomainModel>> =
        applySchedulers(
            (businessMatchingRepository.observeEventDaysWithSessions(query) as Observable<Pair<Set<Int>, Map<EventDayDB, List<PelraVanMeetingSessionDB>>>>)
                .map { (componentIds, days) ->
                    if (query.componentId !in componentIds) emptyList() else days.map { (day, sessions) ->
                        MeetingDayDomainModel(SelectedDay(day.id, day.date), sessions.map { toSession(it) })
                    }
                }
        )

    private fun toSession(session: PelraVanMeetingSessionDB) = MeetingSessionDomainModel(
        id = session.id,
        startTime = session.startTime,
        endTime = session.endTime,
        timePeriod = session.timePeriod,
        places = session.places.map { PelraVanPlaceTagDomainModel(it.id, it.colorHex, it.title, 0) },
    )
}

/** Kind 22: sends a meeting invitation; it is stored as the server answered. True once done. */
class CreatePelraVanMeetingUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun execute(params: CreateMeetingParams): Single<Boolean> =
        applySchedulers((businessMatchingRepository.createMeeting(params) as Single<*>).map { true })
}

/**
 * AppComponent's ScreenFactory(pelraVanRepository, manager2, sessionFactory2, app0, 21): answers a
 * meeting invitation of the current event (accept, propose another time, decline) and keeps the
 * meeting's reminder in step: an accepted meeting gets one, a rescheduled or declined one loses it.
 * True once the server has the answer and it is stored; IllegalStateException without a current
 * event.
 */
class UpdatePelraVanMeetingUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    private val reminderManager: MeetingReminderManager,
    private val getCurrentEventUseCase: GetCurrentEventUseCase,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun accept(meeting: PelraVanMeetingDomainModel, placeId: Int?, customPlaceName: String? = null): Single<Boolean> = inCurrentEvent { eventId ->
        (businessMatchingRepository.acceptMeeting(
            PelraVanAcceptParams(eventId, meeting.componentId, meeting.id, placeId, meeting.componentType, customPlaceName)
        ) as Single<*>).map {
            reminderManager.set(listOf(meeting))
            true
        }
    }

    fun reschedule(meeting: PelraVanMeetingDomainModel, timeStart: String, timeEnd: String, placeId: Int?, message: String?, customPlaceName: String? = null): Single<Boolean> =
        inCurrentEvent { eventId ->
            (businessMatchingRepository.rescheduleMeeting(
                RescheduleMeetingParams(eventId, meeting.componentId, meeting.id, timeStart, timeEnd, placeId, meeting.componentType, message, customPlaceName)
            ) as Single<*>).map {
                reminderManager.cancel(meeting.id)
                true
            }
        }

    fun decline(meeting: PelraVanMeetingDomainModel): Single<Boolean> = inCurrentEvent { eventId ->
        (businessMatchingRepository.rejectMeeting(RejectMeetingParams(eventId, meeting.componentId, meeting.id)) as Single<*>).map {
            reminderManager.cancel(meeting.id)
            true
        }
    }

    private fun inCurrentEvent(request: (Int) -> Single<Boolean>): Single<Boolean> =
        applySchedulers(Single.defer {
            request(getCurrentEventUseCase.storageRepository.currentEventId ?: throw IllegalStateException("No current event."))
        })
}

/** Kind 19: the component's stored meetings that are not accepted yet, again on every change. */
class ObservePendingMeetingsUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(query: PelraVanMeetingsQuery): Observable<List<PelraVanMeetingDomainModel>> =
        applySchedulers(businessMatchingRepository.observePendingMeetings(query) as Observable<List<PelraVanMeetingDomainModel>>)
}

/** Kind 18: the component's stored accepted meetings in time order, again on every change. */
class ObserveAcceptedMeetingsUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(query: PelraVanMeetingsQuery): Observable<List<PelraVanMeetingDomainModel>> =
        applySchedulers(businessMatchingRepository.observeAcceptedMeetings(query) as Observable<List<PelraVanMeetingDomainModel>>)
}

/**
 * AppComponent's EventFactory(service5, app0, 15): the times of the component's meeting sessions
 * when the user and another user are both free, with the places free then (the session slots).
 */
class GetMeetingSuggestionsUseCase(
    @JvmField val repository: RestDomainRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun execute(eventId: Int, componentId: Int, toUserId: String): Single<List<MeetingSuggestionDomainModel>> =
        applySchedulers((repository as RestApiManager).getMeetingSuggestions(eventId, componentId, toUserId))
}

/**
 * EventFactory(service5, app0, 14): the places free for a meeting with another user at a chosen
 * time (ISO start and end), as suggestions of the sessions holding that time.
 */
class GetMeetingFreePlacesUseCase(
    @JvmField val repository: RestDomainRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun execute(eventId: Int, componentId: Int, toUserId: String, timeStart: String, timeEnd: String): Single<List<MeetingSuggestionDomainModel>> =
        applySchedulers((repository as RestApiManager).getMeetingFreePlaces(eventId, componentId, toUserId, timeStart, timeEnd))
}
