package com.quaderel.data.storage.agenda

import agenda.tasks.AgendaSessionCleanupTask
import agendasession.AgendaSessionDomainModel
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import yi.LoadAgendaSessionsRequest

// The steps GeneralScheduleStorage chains behind its queries (the first commit's
// GeneralScheduleStorage$<method>$<n> lambdas).

/**
 * Loads the sessions of the stored agenda component from the server; they replace the stored
 * ones of the component (AgendaSessionCleanupTask kind 1: sessions, attachments and tickets the
 * server no longer has are deleted).
 */
internal class GeneralScheduleStorageLoadAgendaSessions1(
    private val storage: GeneralScheduleStorage,
    private val request: LoadAgendaSessionsRequest,
) : (ComponentDB) -> Single<Boolean> {
    override fun invoke(component: ComponentDB): Single<Boolean> =
        storage.agendaComponentDao.findById(component.eventId).flatMap { speakerComponentIds ->
            (storage.restClient as RestApiManager).getAgendaSessions(component.eventId, request.agendaComponentId, speakerComponentIds)
        }.map { model ->
            storage.database.runInTransaction(AgendaSessionCleanupTask(storage, model, request.agendaComponentId, 1))
            true
        }
}

internal class GeneralScheduleStorageObserveAgendaComponents1 : (List<ComponentDB>) -> List<ComponentDomainModel> {
    override fun invoke(components: List<ComponentDB>) = BookingReservationMapper.toDomainComponents(components)
}

/** The top-level sessions with their nested ones, by start time. */
internal class GeneralScheduleStorageObserveAgendaSessions1(private val storage: GeneralScheduleStorage) : (List<SessionDB>) -> List<AgendaSessionDomainModel> {
    override fun invoke(sessions: List<SessionDB>): List<AgendaSessionDomainModel> {
        val myScheduleDao = storage.database.sessionAttendanceDao2
        val mySessionIds = myScheduleDao.getAllSessionIds().toSet()
        return sessions.sortedBy { it.timeStart }.map { session ->
            val nested = AgendaSessionsToDomain.map(myScheduleDao, storage.sessionExtraDao, storage.sessionDao.getByParentId(session.id))
            AgendaSessionsToDomain.toDomain(storage.sessionExtraDao, session, mySessionIds, nested, null)
        }
    }
}
