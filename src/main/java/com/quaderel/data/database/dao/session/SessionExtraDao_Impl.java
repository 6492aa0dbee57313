/*
 * Implements the session_tickets DAO with one replace-insert adapter, one shared delete statement
 * and one ordered read. Each write runs in its own transaction, with success marked before
 * endTransaction, so a failure leaves the table as it was before that call. The delete binds its
 * session id before opening the transaction and returns its statement to the shared pool
 * afterward.
 */
package com.quaderel.data.database.dao.session;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.session.AgendaSessionTicketDB;

import java.util.ArrayList;
import java.util.List;

public final class SessionExtraDao_Impl extends SessionExtraDao {
    /**
     * INSERT OR REPLACE removes a stored row that conflicts on the key and inserts the new one, so
     * a ticket with a stored session_ticket_id is overwritten in full.
     */
    public final EntityInsertionAdapter<AgendaSessionTicketDB> replaceAdapter;
    /**
     * A SharedSQLiteStatement reuses one compiled statement across calls. acquire and release must
     * be paired.
     */
    public final SharedSQLiteStatement deleteBySessionIdStatement;

    public SessionExtraDao_Impl(RoomDatabase database) {
        super(database);
        this.replaceAdapter = new EntityInsertionAdapter<AgendaSessionTicketDB>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `session_tickets` (`session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AgendaSessionTicketDB ticket) {
                // Positions follow the column list in createQuery. The string fields go through
                // bindString, which the framework rejects when they are null.
                statement.bindLong(1, ticket.id);
                statement.bindLong(2, ticket.agendaSessionId);
                statement.bindString(3, ticket.name);
                statement.bindString(4, ticket.description);
                statement.bindLong(5, ticket.price);
                statement.bindLong(6, ticket.quantity);
                statement.bindLong(7, ticket.ticketsLeft);
                statement.bindString(8, ticket.currency);
            }
        };
        this.deleteBySessionIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_tickets WHERE agendaSessionId = ?";
            }
        };
    }

    @Override
    public final void insert(AgendaSessionTicketDB ticket) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            replaceAdapter.insert(ticket);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void upsertAll(List<AgendaSessionTicketDB> tickets) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds and executes the statement once per ticket. The surrounding transaction makes
            // the list all-or-nothing.
            replaceAdapter.insert(tickets);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List<AgendaSessionTicketDB> getBySessionId(int sessionId) {
        // Ordering by ticket id keeps the list in a stable order across reads.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_tickets WHERE agendaSessionId = ? ORDER BY session_ticket_id", 1);
        query.bindLong(1, sessionId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<AgendaSessionTicketDB> tickets = new ArrayList<AgendaSessionTicketDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column indexes are looked up by name for each row. A missing column throws.
                tickets.add(new AgendaSessionTicketDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "session_ticket_id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "price")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quantity")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ticketsLeft")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "currency"))));
            }
            // A session without tickets yields an empty list, not null.
            return tickets;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteBySessionId(int sessionId) {
        database.assertNotSuspendingTransaction();
        // The session id is bound at position 1 before the transaction opens.
        SupportSQLiteStatement statement = deleteBySessionIdStatement.acquire();
        statement.bindLong(1, sessionId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release runs after endTransaction in the finally block, so the shared statement goes
            // back to the pool even when the delete throws.
            deleteBySessionIdStatement.release(statement);
        }
    }
}
