/*
 * Performs one of five agenda writes against a single AgendaStorage, chosen by kind. 0 stores a
 * ticket purchase, 1 removes a session registration, 2 stores a user and its session flag, 3
 * replaces data scoped to the first session in a model, and any other kind stores attendances.
 * Each branch casts payload to the type it expects, so a mismatched payload throws
 * ClassCastException. Some steps run inside explicit transactions, while DAO calls outside them
 * commit separately.
 */
package agenda.tasks

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import attendance.SessionAttendancesArgument
import com.quaderel.data.database.dao.session.SessionAttendanceDao2
import com.quaderel.data.database.model.attendee.SessionAttendanceDB
import com.quaderel.data.database.model.session.MySessionDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.storage.agenda.AgendaStorage
import agenda.AgendaSessionInsertModel
import agenda.UserInsertModel
import tickets.AgendaSessionTicketPurchase
import tickets.SessionDomainBody

class AgendaSyncTask(
    @JvmField val agendaStorage: AgendaStorage,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds the same object with payload given first. It only reorders the arguments.
     */
    constructor(
        payload: Any?,
        agendaStorage: AgendaStorage,
        kind: Int
    ) : this(agendaStorage, payload, kind)

    override fun run() {
        // Kinds 0 to 3 each have their own branch. Any other value, including negative ones,
        // stores attendances.
        when (kind) {
            0 -> {
                val ticketRegistration = payload as AgendaSessionTicketPurchase
                val ticket = ticketRegistration.agendaSessionTicketDB
                // Without a ticket, no MySessionDB row or ticket row is written, but the
                // reservation below is still inserted.
                if (ticket != null) {
                    agendaStorage.sessionAttendanceDao2.insert(MySessionDB(ticket.agendaSessionId))
                    agendaStorage.sessionExtraDao.insert(ticket)
                }
                agendaStorage.agendaRoomDao.insert(ticketRegistration.agendaSessionTicketReservationDB)
                return
            }

            1 -> {
                val cancelRegistration = payload as SessionDomainBody
                val sessionId = cancelRegistration.sessionId
                val sessionAttendanceDao = agendaStorage.sessionAttendanceDao2
                // This delete commits before the transaction below, so it stays even if the update
                // fails.
                sessionAttendanceDao.deleteBySessionId(sessionId)
                val agendaRoomDao = agendaStorage.agendaRoomDao
                val database = agendaRoomDao.database
                database.assertNotSuspendingTransaction()
                // A shared prepared statement. It is acquired before binding and released in
                // finally, so it is returned even when the update throws.
                val sharedStatement = agendaRoomDao.sessionUpdateStatement
                val statement = sharedStatement.acquire()
                // Parameter 1 of the shared statement takes the session id.
                statement.bindLong(1, sessionId.toLong())
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    sharedStatement.release(statement)
                }
                return
            }

            2 -> {
                val insertModel = payload as UserInsertModel
                val user = insertModel.user
                // A null user skips the profile upsert. The session user is inserted either way.
                if (user != null) {
                    agendaStorage.profileListener.upsert(listOf(user))
                }
                // The id returned here is not used.
                agendaStorage.sessionFlagWriter.insertAndReturnId(insertModel.sessionUser)
                return
            }

            3 -> {
                val insertModel = payload as AgendaSessionInsertModel
                agendaStorage.agendaComponentDao.update(insertModel.eventDays)
                val sessionDao = agendaStorage.sessionDao
                val sessionsToUpsert = insertModel.sessions
                // Sessions are written before the first of them is checked. When there is none,
                // attachments, speakers, related rows and tickets are left untouched.
                sessionDao.upsertAll(sessionsToUpsert)
                // Only the first session scopes the deletes below. With sessions [10, 11], stored
                // attachments, related rows and tickets are cleared only for 10, and then all of
                // the model's rows are upserted.
                val session = sessionsToUpsert.firstOrNull()
                if (session != null) {
                    val sessionAttachmentWriter = agendaStorage.sessionAttachmentWriter
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT session_attachment_id FROM session_attachments WHERE agendaSessionId = ?",
                        1
                    )
                    val sessionId = session.id
                    query.bindLong(1, sessionId.toLong())
                    val database = sessionAttachmentWriter.database
                    database.assertNotSuspendingTransaction()
                    val cursor = dbQuery(database, query, false, null)
                    // Reads every stored attachment id of that session. A NULL id is kept as null,
                    // and the cursor and query are freed in finally.
                    val attachmentsToDelete = try {
                        val ids = ArrayList<Int?>(cursor.count)
                        while (cursor.moveToNext()) {
                            ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
                        }
                        ids
                    } finally {
                        cursor.close()
                        query.release()
                    }
                    val templates = insertModel.attachments
                    val attachmentsToKeep = ArrayList<Int>(templates.size)
                    val iterator = templates.iterator()
                    while (iterator.hasNext()) {
                        attachmentsToKeep.add(iterator.next().id)
                    }
                    // stored ids that are not part of the new data
                    val attachmentsToUpdate = ArrayList(attachmentsToDelete - attachmentsToKeep)
                    // For example, stored [4, 5] and new [5, 9] give [4], which is deleted. An
                    // empty difference skips the delete.
                    if (!attachmentsToUpdate.isEmpty()) {
                        sessionAttachmentWriter.deleteByIds(attachmentsToUpdate)
                    }
                    sessionAttachmentWriter.upsertAll(templates)
                    // Speakers and speaker categories are updated whenever a first session exists.
                    agendaStorage.eventSessionMapper.update(insertModel.speakers)
                    agendaStorage.roomDB.eventSessionDao.update(insertModel.speakerCategories)
                    val relatedDao = agendaStorage.sessionRelatedDao
                    // Deleting by session id before each upsert replaces related rows and tickets
                    // for that session as a whole.
                    relatedDao.deleteBySessionId(sessionId)
                    relatedDao.upsertAll(insertModel.hosts)
                    val sessionExtraDao = agendaStorage.sessionExtraDao
                    sessionExtraDao.deleteBySessionId(sessionId)
                    sessionExtraDao.upsertAll(insertModel.tickets)
                }
                return
            }
            else -> {
                val insertModel = payload as SessionAttendancesArgument
                val actionType = insertModel.actionType
                val userId = insertModel.userId
                val attendances = insertModel.attendances
                // Each status becomes one row that carries the argument's shared actionType and
                // userId. An empty list still reaches both writes below.
                val sessionAttendances = ArrayList<SessionAttendanceDB>(attendances.size)
                val iterator = attendances.iterator()
                while (iterator.hasNext()) {
                    val status = iterator.next()
                    sessionAttendances.add(
                        SessionAttendanceDB(
                            status.agendaSessionId,
                            actionType,
                            status.eventId,
                            status.updatedAt,
                            userId
                        )
                    )
                }
                // This insert commits before the transaction below. If replaceAttendances throws,
                // only its own work is rolled back.
                agendaStorage.sessionAttendanceDao.insertAttendances(sessionAttendances)
                val sessionAttendanceDao = agendaStorage.sessionAttendanceDao2
                val database = sessionAttendanceDao.database
                database.beginTransaction()
                try {
                    // Receives the original statuses, not the rows built above.
                    SessionAttendanceDao2.replaceAttendances(sessionAttendanceDao, attendances)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return
            }
        }
    }


}
