/*
 * Loads the user's own scheduled sessions for the current event from local storage. Single.defer
 * reads the stored event id only when the Single is subscribed, so each subscription uses the id
 * stored at that moment. applySchedulers then puts the use case's schedulers on it.
 */
package schedule

import agendasession.AgendaSessionDomainModel
import com.quaderel.data.storage.agenda.AgendaStorage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.AgendaRepository
import repository.StorageRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** The stored sessions of the current event in the user's schedule (none while no event is current). */
class GetMyScheduleUseCase(
    private val storageRepository: StorageRepository,
    private val agendaRepository: AgendaRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(): Single<List<AgendaSessionDomainModel>> = applySchedulers(Single.defer {
        val eventId = storageRepository.currentEventId
        // The repository must be an AgendaStorage. Because the cast runs inside defer, a failing
        // cast arrives as an error of the Single rather than being thrown to the caller.
        if (eventId == null) Single.just(emptyList())
        else (agendaRepository as AgendaStorage).getMySessionsFromDB(eventId) as Single<List<AgendaSessionDomainModel>>
    })
}
