package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.session.AgendaSessionTicketDB;

import java.util.List;

/**
 * Room DAO of RoomDB.sessionVoteDao: session_tickets, the tickets a session sells. No other table
 * points at a ticket row, so writes replace a stored row with the same id.
 */
public abstract class SessionExtraDao {
    public final RoomDatabase database;

    protected SessionExtraDao(RoomDatabase database) {
        this.database = database;
    }

    /** Stores the ticket in place of the stored one with its id. */
    public abstract void insert(AgendaSessionTicketDB ticket);

    /** Stores the tickets in place of the stored ones with their ids. */
    public abstract void upsertAll(List<AgendaSessionTicketDB> tickets);

    /** The tickets of the session, read now. */
    public abstract List<AgendaSessionTicketDB> getBySessionId(int sessionId);

    /** Deletes the tickets of the session. */
    public abstract void deleteBySessionId(int sessionId);
}
