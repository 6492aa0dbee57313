package com.quaderel.domain.pelravan.usecase

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import meetingparams.ComponentForMeetingParams
import meetingparams.MeetingsParams
import meetingparams.PelraVanDeleteParams
import meetingparams.SessionsParams
import reminder.MeetingReminderManager
import repository.BusinessMatchingRepository
import repository.EventsRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Cancels one of the user's business-matching meetings (it is deleted on the server and from the
 * device) and drops its reminder. True once done.
 */
class PelraVanUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    private val reminderManager: MeetingReminderManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun cancelMeeting(params: PelraVanDeleteParams): Single<Boolean> =
        applySchedulers(
            (businessMatchingRepository.deleteMeeting(params) as Single<Boolean>)
                .doOnSuccess { reminderManager.cancel(params.meetingId) }
        )
}

/** The stored component a meeting belongs to (what rescheduling the meeting opens). */
class GetComponentForMeetingUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(meetingId: Int): Single<ComponentDomainModel> =
        applySchedulers(businessMatchingRepository.getComponentForMeeting(ComponentForMeetingParams(meetingId)) as Single<ComponentDomainModel>)
}

/**
 * Loads the user's meetings of a business-matching component of the current event (and the
 * component's meeting sessions they refer to) from the server in place of the stored ones. True once stored; IllegalStateException without a current event.
 * The meeting reminders (AppComponent manager2) are held as the DI graph hands them.
 */
class LoadPelraVanMeetingsUseCase(
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    private val reminderManager: MeetingReminderManager,
    private val getCurrentEventUseCase: GetCurrentEventUseCase,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun execute(componentId: Int): Single<Boolean> =
        applySchedulers(
            Single.defer {
                val eventId = getCurrentEventUseCase.storageRepository.currentEventId
                    ?: throw IllegalStateException("No current event.")
                // The meetings' rows refer to their sessions' rows: the sessions are stored first.
                (businessMatchingRepository.loadSessions(SessionsParams(eventId, componentId)) as Single<*>)
                    .flatMap { businessMatchingRepository.loadMeetings(MeetingsParams(eventId, componentId)) as Single<*> }.map { true }
            }
        )
}

/**
 * Loads the user's meetings of every business-matching component of an event (the my-schedule
 * refresh). True once all are stored.
 */
class PelraVanSchedulerUseCase(
    @JvmField val eventsRepository: EventsRepository,
    @JvmField val businessMatchingRepository: BusinessMatchingRepository,
    private val loadPelraVanMeetingsUseCase: LoadPelraVanMeetingsUseCase,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(eventId: Int): Single<Boolean> =
        applySchedulers(
            (eventsRepository.getLocalPelraVanComponents(eventId) as Single<List<ComponentDomainModel>>)
                .flatMapObservable { components -> Observable.fromIterable(components) }
                .concatMapSingle { component -> loadPelraVanMeetingsUseCase.execute(component.id) }
                .toList()
                .map { true }
        )
}
