package com.quaderel.data.storage.agenda

import agenda.AgendaSessionInsertModel
import agenda.UserInsertModel
import agenda.tasks.AgendaSessionCleanupTask
import agenda.tasks.AgendaSyncTask
import agendasession.AgendaSessionDomainModel
import agendasession.AgendaSessionTicketDomainModel
import attendance.SessionAttendancesArgument
import checkin.SelfCheckInArgument
import com.quaderel.data.database.dao.session.SessionAttendanceDao2
import com.quaderel.data.database.dao.session.SessionExtraDao
import com.quaderel.data.database.model.attendee.SessionAttendanceDB
import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostRatingResponse
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaTagDomainModel
import discussion.DeleteSessionDiscussionPostArgument
import discussion.SessionDiscussionPostsArgument
import discussion.UpdateSessionDiscussionPostLikeArgument
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import tickets.AgendaSessionTicketPurchase
import tickets.SessionDomainBody

// The steps AgendaStorage chains behind its queries and requests (the first commit's
// SessionsStorage$<method>$<n> lambdas), one class each, named after the method and step.

/**
 * Session rows to domain models: the path is the tag; tickets ([ticketDao]) and my schedule
 * ([myScheduleDao]) are read from the database.
 */
internal object AgendaSessionsToDomain {
    fun map(storage: AgendaStorage, sessions: List<SessionDB>): List<AgendaSessionDomainModel> =
        map(storage.sessionAttendanceDao2, storage.sessionExtraDao, sessions)

    fun map(myScheduleDao: SessionAttendanceDao2, ticketDao: SessionExtraDao, sessions: List<SessionDB>): List<AgendaSessionDomainModel> {
        val mySessionIds = myScheduleDao.getAllSessionIds().toSet()
        return sessions.map { toDomain(ticketDao, it, mySessionIds, emptyList(), null) }
    }

    fun toDomain(
        ticketDao: SessionExtraDao,
        session: SessionDB,
        mySessionIds: Set<Int>,
        nested: List<AgendaSessionDomainModel>,
        parent: AgendaSessionDomainModel?,
    ) = AgendaSessionDomainModel(
        id = session.id,
        componentId = session.agendaComponentId,
        title = session.name,
        description = session.description,
        startTime = session.timeStart,
        endTime = session.timeEnd,
        tag = AgendaTagDomainModel(session.path.id, session.path.value, session.path.hex, session.path.eventId, session.path.order),
        place = AgendaTagDomainModel(session.place.id, session.place.value, session.place.hex, session.place.eventId, session.place.order),
        videoCallUrl = session.videoCallUrl,
        liveStream = session.videoCallUrl,
        tickets = ticketDao.getBySessionId(session.id)
            .map { AgendaSessionTicketDomainModel(it.id, if (it.ticketsLeft != 0) 0 else 1) }, // -1: not limited
        nestedSessions = nested,
        parentSession = parent,
        isSelected = session.id in mySessionIds,
        isReserved = false,
        isAttending = null,
        reminderEnabled = null,
        hasRating = session.agendaRatingOn,
        ratingOpenTimestamp = session.timeStart,
    )
}

/** Stores the bought ticket, its reservation, and puts the session in my schedule. */
internal class SessionsStorageBuySessionTicket1(private val storage: AgendaStorage) : (AgendaSessionTicketPurchase) -> Unit {
    override fun invoke(purchase: AgendaSessionTicketPurchase) {
        storage.roomDB.runInTransaction(AgendaSyncTask(storage, purchase, 0))
    }
}

internal object SessionsStorageBuySessionTicket2 : (AgendaSessionTicketPurchase) -> Boolean {
    override fun invoke(purchase: AgendaSessionTicketPurchase) = true
}

/** Removes the deleted post from the stored discussion. */
internal class SessionsStorageDeleteSessionDiscussionPost1(
    private val storage: AgendaStorage,
    private val argument: DeleteSessionDiscussionPostArgument,
) : (Boolean) -> Unit {
    override fun invoke(deleted: Boolean) {
        storage.sessionFlagWriter.deletePost(argument.postId)
    }
}

internal object SessionsStorageDeleteSessionDiscussionPost2 : (Boolean) -> Boolean {
    override fun invoke(deleted: Boolean) = deleted
}

/** After the ticket is given back: the session leaves my schedule and its reservation is dropped. */
internal class SessionsStorageDeleteSessionTicket1(
    private val storage: AgendaStorage,
    private val body: SessionDomainBody,
) : (Boolean) -> Unit {
    override fun invoke(returned: Boolean) {
        storage.roomDB.runInTransaction(AgendaSyncTask(storage, body, 1))
    }
}

internal class SessionsStorageGetMySessionsFromDB1(private val storage: AgendaStorage) : (List<SessionDB>) -> List<AgendaSessionDomainModel> {
    override fun invoke(sessions: List<SessionDB>) = AgendaSessionsToDomain.map(storage, sessions)
}

/** The stored attendances not sent yet, oldest first (the order they are sent in). */
internal class SessionsStorageGetSessionsAttendancesFromEvent1 : (List<SessionAttendanceDB>) -> List<SessionAttendanceDB> {
    override fun invoke(attendances: List<SessionAttendanceDB>) = attendances.sortedBy { it.updatedAt }
}

internal class SessionsStorageGetSessionsForSpeakerFromDatabase1(private val storage: AgendaStorage) : (List<SessionDB>) -> List<AgendaSessionDomainModel> {
    override fun invoke(sessions: List<SessionDB>) = AgendaSessionsToDomain.map(storage, sessions)
}

internal class SessionsStorageGetSessionsFromEventFromDB1(private val storage: AgendaStorage) : (List<SessionDB>) -> List<AgendaSessionDomainModel> {
    override fun invoke(sessions: List<SessionDB>) = AgendaSessionsToDomain.map(storage, sessions)
}

/** A component's data is loaded once one of its sessions is stored. */
internal object SessionsStorageIsComponentDataLoaded1 : (List<SessionDB>) -> Boolean {
    override fun invoke(sessions: List<SessionDB>) = sessions.isNotEmpty()
}

/**
 * Loads my sessions of the event from the server: the sessions are stored and, for each agenda
 * component they belong to, my schedule becomes the server's.
 */
internal class SessionsStorageLoadMySchedule1(
    private val storage: AgendaStorage,
    private val eventId: Int,
) : (List<Int>) -> Single<Boolean> {
    override fun invoke(speakerComponentIds: List<Int>): Single<Boolean> =
        (storage.remoteDataSource as RestApiManager).getMySessions(eventId, speakerComponentIds).map { model ->
            storage.roomDB.runInTransaction {
                storage.agendaComponentDao.update(model.eventDays)
                model.sessions.groupBy { it.agendaComponentId }.forEach { (componentId, sessions) ->
                    AgendaSessionCleanupTask(storage, sessions, componentId, 0).run()
                }
            }
            true
        }
}

/** Loads one session (with its nested ones) from the server and stores it (AgendaSyncTask kind 3). */
internal class SessionsStorageLoadSession1(
    private val storage: AgendaStorage,
    private val eventId: Int,
    private val componentId: Int,
    private val sessionId: Int,
) : (List<Int>) -> Single<Boolean> {
    override fun invoke(speakerComponentIds: List<Int>): Single<Boolean> =
        (storage.remoteDataSource as RestApiManager).getAgendaSession(eventId, componentId, sessionId, speakerComponentIds).map { model ->
            storage.roomDB.runInTransaction(AgendaSyncTask(storage, model, 3))
            true
        }
}

/** The stored discussion of the session becomes the loaded posts (AgendaSyncTask kind 2 each). */
internal class SessionsStorageLoadSessionDiscussionPosts1(
    private val storage: AgendaStorage,
    private val argument: SessionDiscussionPostsArgument,
) : (List<UserInsertModel>) -> Unit {
    override fun invoke(posts: List<UserInsertModel>) {
        storage.roomDB.runInTransaction {
            storage.sessionFlagWriter.deletePostsOfSession(argument.sessionId)
            posts.forEach { AgendaSyncTask(storage, it, 2).run() }
        }
    }
}

internal object SessionsStorageLoadSessionDiscussionPosts2 : (List<UserInsertModel>) -> Boolean {
    override fun invoke(posts: List<UserInsertModel>) = true
}

internal class SessionsStorageObserveAttachmentsFromSession1 : (List<SessionAttachmentDB>) -> List<AgendaSessionAttachmentDomainModel> {
    override fun invoke(attachments: List<SessionAttachmentDB>) =
        attachments.map { AgendaSessionAttachmentDomainModel(it.id, it.name, it.fileUrl, it.contentType, it.size) }
}

internal class SessionsStorageObserveMySessions1(private val storage: AgendaStorage) : (List<SessionDB>) -> List<AgendaSessionDomainModel> {
    override fun invoke(sessions: List<SessionDB>) = AgendaSessionsToDomain.map(storage, sessions)
}

internal class SessionsStorageObserveNestedSessions1(private val storage: AgendaStorage) : (List<SessionDB>) -> List<AgendaSessionDomainModel> {
    override fun invoke(sessions: List<SessionDB>) = AgendaSessionsToDomain.map(storage, sessions)
}

/** Sessions by start time, then end time, then title. */
internal object SessionsStorageSortSessions1 : (List<AgendaSessionDomainModel>) -> List<AgendaSessionDomainModel> {
    override fun invoke(sessions: List<AgendaSessionDomainModel>) =
        sessions.sortedWith(compareBy({ it.startTime }, { it.endTime }, { it.title }))
}

/** The one session of the query (a session that is not stored is an error). */
internal object SessionsStorageObserveSession1 : (List<SessionDB>) -> SessionDB {
    override fun invoke(sessions: List<SessionDB>) = sessions.first()
}

/** The session with its nested sessions and its parent. */
internal class SessionsStorageObserveSession2(private val storage: AgendaStorage) : (SessionDB) -> AgendaSessionDomainModel {
    override fun invoke(session: SessionDB): AgendaSessionDomainModel {
        val mySessionIds = storage.sessionAttendanceDao2.getAllSessionIds().toSet()
        val tickets = storage.sessionExtraDao
        val nested = storage.sessionDao.getByParentId(session.id)
            .map { AgendaSessionsToDomain.toDomain(tickets, it, mySessionIds, emptyList(), null) }
        val parent = session.agendaSessionParentId?.let { storage.sessionDao.getById(it) }
            ?.let { AgendaSessionsToDomain.toDomain(tickets, it, mySessionIds, emptyList(), null) }
        return AgendaSessionsToDomain.toDomain(tickets, session, mySessionIds, nested, parent)
    }
}

internal class SessionsStorageSaveAttendancesAndChangeMyScheduleLocally2(
    private val storage: AgendaStorage,
    private val argument: SessionAttendancesArgument,
) : (SessionAttendancesArgument) -> Boolean {
    override fun invoke(saved: SessionAttendancesArgument) = true
}

/** The self check-in request: the session of the hash, as rows to store. */
internal class SessionsStorageSelfCheckInSession1(
    private val storage: AgendaStorage,
    private val argument: SelfCheckInArgument,
) : (List<Int>) -> Single<AgendaSessionInsertModel> {
    override fun invoke(speakerComponentIds: List<Int>): Single<AgendaSessionInsertModel> =
        (storage.remoteDataSource as RestApiManager).agendaSessionSelfCheckIn(argument.eventId, argument.agendaSessionHash, speakerComponentIds)
}

/** Stores the checked-in session (AgendaSyncTask kind 3). */
internal class SessionsStorageSelfCheckInSession2(private val storage: AgendaStorage) : (AgendaSessionInsertModel) -> Unit {
    override fun invoke(model: AgendaSessionInsertModel) {
        storage.roomDB.runInTransaction(AgendaSyncTask(storage, model, 3))
    }
}

/** The id of the checked-in session. */
internal object SessionsStorageSelfCheckInSession3 : (AgendaSessionInsertModel) -> Int {
    override fun invoke(model: AgendaSessionInsertModel) = model.sessions.first().id
}

/** Stores the sent post with its author (AgendaSyncTask kind 2). */
internal class SessionsStorageSendSessionDiscussionPost1(private val storage: AgendaStorage) : (UserInsertModel) -> Unit {
    override fun invoke(post: UserInsertModel) {
        storage.roomDB.runInTransaction(AgendaSyncTask(storage, post, 2))
    }
}

internal object SessionsStorageSendSessionDiscussionPost2 : (UserInsertModel) -> Boolean {
    override fun invoke(post: UserInsertModel) = true
}

/**
 * Sends the stored attendances of the event; once the server has them they are dropped, and the
 * sessions it answers with are stored.
 */
internal class SessionsStorageSendSessionsAttendances1(
    private val eventId: Int,
    private val storage: AgendaStorage,
    private val attendances: List<*>,
) : (List<Int>) -> Single<Boolean> {
    override fun invoke(speakerComponentIds: List<Int>): Single<Boolean> =
        (storage.remoteDataSource as RestApiManager)
            .sendSessionsAttendances(eventId, attendances.map { it as SessionAttendanceDB }, speakerComponentIds)
            .map { model ->
                storage.roomDB.runInTransaction {
                    storage.sessionAttendanceDao.deleteByEventId(eventId)
                    storage.agendaComponentDao.update(model.eventDays)
                    storage.sessionDao.upsertAll(model.sessions)
                }
                true
            }
}

/** Before the like request: the post shows the new state at once. */
internal class SessionsStorageUpdateSessionDiscussionPostIsLikedStatus11(
    private val storage: AgendaStorage,
    private val argument: UpdateSessionDiscussionPostLikeArgument,
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        storage.sessionFlagWriter.setFlag(argument.postId, argument.isLiked)
    }
}

/** The server took the like: the post keeps the new state. */
internal class SessionsStorageUpdateSessionDiscussionPostIsLikedStatus12(
    private val storage: AgendaStorage,
    private val argument: UpdateSessionDiscussionPostLikeArgument,
) : (SessionDiscussionPostRatingResponse) -> Unit {
    override fun invoke(response: SessionDiscussionPostRatingResponse) {
        storage.sessionFlagWriter.setFlag(argument.postId, argument.isLiked)
    }
}

/** The request failed: the post gets its former state back. */
internal class SessionsStorageUpdateSessionDiscussionPostIsLikedStatus13(
    private val storage: AgendaStorage,
    private val argument: UpdateSessionDiscussionPostLikeArgument,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        storage.sessionFlagWriter.setFlag(argument.postId, !argument.isLiked)
    }
}

internal object SessionsStorageUpdateSessionDiscussionPostIsLikedStatus14 : (SessionDiscussionPostRatingResponse) -> Boolean {
    override fun invoke(response: SessionDiscussionPostRatingResponse) = true
}
