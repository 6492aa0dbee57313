package speakers

import agendasession.AgendaSessionDomainModel
import com.quaderel.data.storage.agenda.AgendaStorage
import com.quaderel.data.storage.agenda.GeneralScheduleStorage
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.data.storage.speakers.SpeakersStorage
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.SpeakersRepository
import repository.AgendaRepository
import resource.Resource
import schedulers.SchedulersFacade
import usecase.UseCase
import yi.LoadAgendaComponentsRequest
import yi.LoadAgendaSessionsRequest

/** The stored sessions a speaker takes part in, by start time (the speaker's profile), and their load. */
class SpeakerProfileRepository(
    @JvmField val agendaRepository: AgendaRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun getSessionsForSpeaker(speakerId: String): Single<List<AgendaSessionDomainModel>> =
        applySchedulers((agendaRepository as AgendaStorage).getSessionsForSpeakerFromDatabase(speakerId) as Single<List<AgendaSessionDomainModel>>)

    /** Loads the sessions of the event's stored agenda components from the server, as the agenda does; true once stored. */
    @Suppress("UNCHECKED_CAST")
    fun loadSessions(eventId: Int): Single<Boolean> {
        val storage = agendaRepository as AgendaStorage
        val schedule = GeneralScheduleStorage(storage.context, storage.roomDB, storage.storageRepository, storage.remoteDataSource,
            storage.agendaComponentDao, storage.sessionDao, storage.agendaNoteDao, storage.sessionExtraDao, storage.sessionRelatedDao,
            storage.eventSessionMapper, storage.roomDB.eventSessionDao, storage.sessionAttachmentWriter)
        return applySchedulers((schedule.observeAgendaComponents(LoadAgendaComponentsRequest(eventId)) as Observable<List<ComponentDomainModel>>)
            .firstOrError()
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { schedule.loadAgendaSessions(LoadAgendaSessionsRequest(it.id)) as Single<Boolean> }
            .toList().map { true })
    }
}

/** The stored speaker as the profile shows it, or none before it was loaded. */
class SpeakerProfileMapper(
    @JvmField val speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun getStoredSpeaker(speakerId: String): Single<Resource<SpeakerDomainModel>> =
        applySchedulers((speakersRepository as SpeakersStorage).getStoredSpeaker(speakerId) as Single<Resource<SpeakerDomainModel>>)
}

/** Loads the speakers of a speakers component from the server in place of the stored ones; true once stored. */
class LoadSpeakersUseCase(
    @JvmField val speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(eventId: Int, componentId: Int): Single<Boolean> =
        applySchedulers((speakersRepository as SpeakersStorage).loadSpeakers(eventId, componentId) as Single<Boolean>)
}

/** The stored speakers of a speakers component, in their order, again on every change. */
class ObserveSpeakersUseCase(
    @JvmField val speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(componentId: Int): Observable<List<SpeakerDomainModel>> =
        applySchedulers((speakersRepository as SpeakersStorage).observeSpeakers(componentId) as Observable<List<SpeakerDomainModel>>)
}
