/*
 * Runs one of two database write jobs, chosen by kind. Kind 0 upserts a list of sessions into
 * AgendaStorage, then replaces the component's attendance sessions inside a transaction. Any other
 * kind syncs a GeneralScheduleStorage component to an AgendaSessionInsertModel in a fixed order:
 * event days first, then sessions, attachments and tickets, then speaker rows. For each of
 * sessions, attachments and tickets it reads the stored ids for agendaComponentId, deletes the ids
 * missing from the model, then upserts the model's rows. target and payload are untyped and are
 * cast according to kind, so they must match it.
 */
package agenda.tasks

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import com.obvovan.ptouch.sdk.CompatHelpers
import com.quaderel.data.database.dao.session.SessionAttendanceDao2
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.storage.agenda.AgendaStorage
import com.quaderel.data.storage.agenda.GeneralScheduleStorage
import agenda.AgendaSessionInsertModel

class AgendaSessionCleanupTask(
    @JvmField val target: Any,
    @JvmField val payload: Any,
    @JvmField val agendaComponentId: Int,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Kind 0 takes the first branch. Every other value, including negative ones, takes the
        // component sync.
        when (kind) {
            0 -> {
                val agendaStorage = target as AgendaStorage
                val sessionsToUpsert = payload as List<SessionDB?>
                // This upsert commits before the transaction below begins. If replaceSessions
                // throws, only the replacement is rolled back and the upserted sessions stay.
                agendaStorage.sessionDao.upsertAll(sessionsToUpsert)
                val sessionAttendanceDao = agendaStorage.sessionAttendanceDao2
                val database = sessionAttendanceDao.database
                database.beginTransaction()
                try {
                    SessionAttendanceDao2.replaceSessions(sessionAttendanceDao, agendaComponentId, sessionsToUpsert)
                    // Success is marked only after replaceSessions returns. If it throws, this
                    // line is skipped and endTransaction rolls the work back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return
            }

            else -> {
                // For sessions, attachments and tickets of agendaComponentId, this reads the
                // stored ids, deletes those not in the new data, then writes the new rows. Each
                // step commits on its own.
                val scheduleStorage = target as GeneralScheduleStorage
                val insertModel = payload as AgendaSessionInsertModel
                // Event days are written first, apart from the session, attachment and ticket
                // steps.
                scheduleStorage.agendaComponentDao.update(insertModel.eventDays)
                val sessionDao = scheduleStorage.sessionDao
                // SQLite bind positions start at 1. This counter walks the placeholders of the
                // delete statement.
                var index = 1
                val sessionQuery =
                    RoomSQLiteQuery.acquire("SELECT session_id FROM sessions WHERE agendaComponentId=?", 1)
                val componentId = agendaComponentId.toLong()
                sessionQuery.bindLong(1, componentId)
                val sessionDatabase = sessionDao.database
                // Room check that this blocking read is not made inside a suspending transaction.
                sessionDatabase.assertNotSuspendingTransaction()
                // Returns the raw cursor, not copied, with no cancellation signal.
                val sessionCursor = dbQuery(sessionDatabase, sessionQuery, false, null)
                val existingSessionIds = try {
                    // The list is sized to the row count. A NULL session_id is kept as null
                    // instead of being read as 0 by getInt.
                    val ids = ArrayList<Int?>(sessionCursor.count)
                    while (sessionCursor.moveToNext()) {
                        ids.add(if (sessionCursor.isNull(0)) null else sessionCursor.getInt(0))
                    }
                    ids
                } finally {
                    // Runs even when reading throws, so the cursor is closed and the query goes
                    // back to its pool.
                    sessionCursor.close()
                    sessionQuery.release()
                }
                val sessionsToKeep = insertModel.sessions
                val sessionsToKeepIds = ArrayList<Int>(sessionsToKeep.size)
                val sessionIterator = sessionsToKeep.iterator()
                while (sessionIterator.hasNext()) {
                    val session = sessionIterator.next()
                    sessionsToKeepIds.add(session.id)
                }
                // stored ids that are not part of the new data
                val sessionsToDelete = ArrayList(existingSessionIds - sessionsToKeepIds)
                // Kotlin minus drops every stored id that appears among the new ids, duplicates
                // included. For example, stored [5, 6, 7] and new [6, 8] give [5, 7]. An empty
                // result skips the delete.
                if (!sessionsToDelete.isEmpty()) {
                    // The loop below binds positions 1 to n in list order, one per id.
                    val statement = CompatHelpers.compileStatementWithPlaceholders(
                        sessionsToDelete,
                        CompatHelpers.newStringBuilderAfterAssert(sessionDatabase, "DELETE FROM sessions WHERE session_id IN ("), ")", sessionDatabase
                    )
                    for (id in sessionsToDelete as ArrayList<Int?>) {
                        // A null id is bound as NULL. An SQL IN list never matches NULL, so that
                        // entry deletes nothing.
                        if (id == null) {
                            statement.bindNull(index)
                        } else {
                            statement.bindLong(index, id.toLong())
                        }
                        index++
                    }
                    sessionDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        sessionDatabase.setTransactionSuccessful()
                    } finally {
                        sessionDatabase.endTransaction()
                    }
                }
                // Runs after the delete. Kept ids were left out of it, so their rows are written
                // over, not removed.
                sessionDao.upsertAll(sessionsToKeep)
                val sessionTicketDao = scheduleStorage.agendaSessionMyTicketDao
                // Filtering the LEFT JOIN on agendaComponentId keeps only attachments whose
                // session row exists in this component. Attachments of sessions deleted above are
                // therefore not selected.
                val attachmentQuery = RoomSQLiteQuery.acquire(
                    "SELECT session_attachment_id FROM session_attachments LEFT JOIN sessions ON sessions.session_id = session_attachments.agendaSessionId WHERE agendaComponentId = ?",
                    1
                )
                attachmentQuery.bindLong(1, componentId)
                val attachmentDatabase = sessionTicketDao.database
                attachmentDatabase.assertNotSuspendingTransaction()
                val attachmentCursor = dbQuery(attachmentDatabase, attachmentQuery, false, null)
                // Holds every stored attachment id for the component. The stale subset is
                // staleAttachments below.
                val attachmentsToDelete = try {
                    val ids = ArrayList<Int?>(attachmentCursor.count)
                    while (attachmentCursor.moveToNext()) {
                        ids.add(if (attachmentCursor.isNull(0)) null else attachmentCursor.getInt(0))
                    }
                    ids
                } finally {
                    attachmentCursor.close()
                    attachmentQuery.release()
                }
                val attachmentsToKeep = insertModel.attachments
                val attachmentsToKeepIds = ArrayList<Int>(attachmentsToKeep.size)
                val attachmentIterator = attachmentsToKeep.iterator()
                while (attachmentIterator.hasNext()) {
                    val attachment = attachmentIterator.next()
                    attachmentsToKeepIds.add(attachment.id)
                }
                // Same set difference as for sessions, but the stale ids are removed through
                // deleteByIds instead of a built statement.
                val staleAttachments = ArrayList(attachmentsToDelete - attachmentsToKeepIds)
                if (!staleAttachments.isEmpty()) {
                    sessionTicketDao.deleteByIds(staleAttachments)
                }
                sessionTicketDao.upsertAll(attachmentsToKeep)
                val sessionExtraDao = scheduleStorage.sessionExtraDao
                // Same join and filter as the attachment query, applied to session_tickets.
                val ticketQuery = RoomSQLiteQuery.acquire(
                    "SELECT session_ticket_id FROM session_tickets LEFT JOIN sessions ON sessions.session_id = session_tickets.agendaSessionId WHERE agendaComponentId = ?",
                    1
                )
                ticketQuery.bindLong(1, componentId)
                val ticketDatabase = sessionExtraDao.database
                ticketDatabase.assertNotSuspendingTransaction()
                val ticketCursor = dbQuery(ticketDatabase, ticketQuery, false, null)
                val existingTicketIds = try {
                    val ids = ArrayList<Int?>(ticketCursor.count)
                    while (ticketCursor.moveToNext()) {
                        ids.add(if (ticketCursor.isNull(0)) null else ticketCursor.getInt(0))
                    }
                    ids
                } finally {
                    ticketCursor.close()
                    ticketQuery.release()
                }
                val ticketsToKeep = insertModel.tickets
                val ticketsToKeepIds = ArrayList<Int>(ticketsToKeep.size)
                val ticketIterator = ticketsToKeep.iterator()
                while (ticketIterator.hasNext()) {
                    val ticket = ticketIterator.next()
                    ticketsToKeepIds.add(ticket.id)
                }
                val ticketsToDelete = ArrayList(existingTicketIds - ticketsToKeepIds)
                val noTicketsToDelete = ticketsToDelete.isEmpty()
                var ticketIndex = 1
                if (!noTicketsToDelete) {
                    // Built and bound like the session delete, one placeholder per stale ticket
                    // id.
                    val statement = CompatHelpers.compileStatementWithPlaceholders(
                        ticketsToDelete,
                        CompatHelpers.newStringBuilderAfterAssert(ticketDatabase, "DELETE FROM session_tickets WHERE session_ticket_id IN ("),
                        ")",
                        ticketDatabase
                    )
                    for (id in ticketsToDelete as ArrayList<Int?>) {
                        if (id == null) {
                            statement.bindNull(ticketIndex)
                        } else {
                            statement.bindLong(ticketIndex, id.toLong())
                        }
                        ticketIndex++
                    }
                    ticketDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        ticketDatabase.setTransactionSuccessful()
                    } finally {
                        ticketDatabase.endTransaction()
                    }
                }
                // Tickets are written through sessionExtraDao after the stale ones are gone.
                sessionExtraDao.upsertAll(ticketsToKeep)
                val related = insertModel.hosts
                val sessionSpeakerDao = scheduleStorage.agendaSessionSpeakerDao
                // With no hosts, the component's speaker rows are only cleared. Speakers and
                // speaker categories are updated only when hosts are present.
                if (related.isEmpty()) {
                    sessionSpeakerDao.deleteByComponentId(agendaComponentId)
                } else {
                    scheduleStorage.mapper.update(insertModel.speakers)
                    scheduleStorage.converter.update(insertModel.speakerCategories)
                    // Clearing before the upsert drops any host rows for this component that the
                    // model no longer has.
                    sessionSpeakerDao.deleteByComponentId(agendaComponentId)
                    sessionSpeakerDao.upsertAll(related)
                }
                return
            }
        }
    }


}
