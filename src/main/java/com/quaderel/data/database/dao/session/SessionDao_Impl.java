/*
 * Implements the sessions DAO over one RoomDatabase. Both reads go through read, which binds a
 * single int id, runs the SQL and hands the cursor to SessionsCallable.readSessions, which maps
 * the rows and closes the cursor. Each write wraps its adapter call in its own transaction and
 * marks it successful only after the adapter returns, so an exception rolls back everything that
 * call wrote. Inserts go through the shared insert adapter and updates through the session
 * statement, and upsertAll defers to the base class inside a transaction.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.session.SessionDB;

import java.util.ArrayList;
import java.util.List;

public final class SessionDao_Impl extends SessionDao {
    /** INSERT OR IGNORE INTO sessions (kind 27 of the shared adapter). */
    public final MultiEntityInsertAdapter insertAdapter;
    /** UPDATE OR ABORT sessions by session_id. */
    public final SessionStatement updateAdapter;

    public SessionDao_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 27);
        this.updateAdapter = new SessionStatement(database, 1);
    }

    @Override
    public final List<SessionDB> getByParentId(int parentSessionId) {
        return read("SELECT * FROM sessions WHERE agendaSessionParentId = ?", parentSessionId);
    }

    @Override
    public final SessionDB getById(int sessionId) {
        // The lookup goes through the same list read as getByParentId. An empty result becomes
        // null, and otherwise the first row is returned.
        List<SessionDB> sessions = read("SELECT * FROM sessions WHERE session_id = ?", sessionId);
        return sessions.isEmpty() ? null : sessions.get(0);
    }

    /**
     * Acquires a pooled query with one argument slot and binds the id at position 1. The finally
     * block returns the query to Room's pool even when mapping throws. The cursor is closed by
     * readSessions, not here.
     */
    private List<SessionDB> read(String sql, int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        // Room throws here if this thread is inside a suspending transaction, because a blocking
        // read there could deadlock.
        database.assertNotSuspendingTransaction();
        try {
            return SessionsCallable.readSessions(DBUtil.query(database, query, false, null));
        } finally {
            query.release();
        }
    }

    @Override
    public final long insertAndReturnId(Object entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(entity);
            // Marking success before returning is what makes endTransaction commit. If the adapter
            // throws, the flag stays unset and endTransaction rolls back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List insertAndReturnIds(List entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List ids = insertAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(Object entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateAll(ArrayList entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the update once per entity inside this single transaction, so a failure on any
            // entity undoes the updates already made to the others.
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void upsertAll(List entities) {
        database.beginTransaction();
        try {
            // The transaction makes the whole batch from the base upsert commit or roll back as
            // one.
            super.upsertAll(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
