/*
 * Keeps the user's schedule, the my_sessions table of session ids, in the Room database. It reads
 * the scheduled sessions of an event (deferred as a Single) or all their ids at once, and adds or
 * removes entries by session, by agenda component, or according to the attendance stored in
 * sessions_attendances. Single-statement changes go through runWithId, which binds an id and an
 * optional text and runs the statement in its own transaction. applyStoredAttendance wraps two
 * such calls in an outer transaction, so the delete and the re-insert commit together.
 */
package com.quaderel.data.database.dao.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import attendance.SessionAttendancesArgument;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.SessionDB;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class SessionAttendanceDao2_Impl extends SessionAttendanceDao2 {
    /** INSERT OR IGNORE INTO my_sessions (kind 24 of the shared adapter). */
    public final MultiEntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteBySessionIdStatement;
    public final SharedSQLiteStatement deleteByComponentIdStatement;
    public final SharedSQLiteStatement insertFromAttendanceStatement;

    public SessionAttendanceDao2_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 24);
        this.deleteBySessionIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM my_sessions WHERE sessionId = ?";
            }
        };
        this.deleteByComponentIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The subquery resolves the component through the sessions table, so a my_sessions
                // id with no matching sessions row is not removed by this delete.
                return "DELETE FROM my_sessions WHERE sessionId IN (SELECT session_id FROM sessions WHERE agendaComponentId = ?)";
            }
        };
        this.insertFromAttendanceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The row is inserted only when a sessions_attendances row for this session has
                // the given actionType; with no such row, INSERT ... SELECT inserts nothing, and
                // OR IGNORE skips an id that is already scheduled.
                return "INSERT OR IGNORE INTO my_sessions (sessionId) SELECT agendaSessionId FROM sessions_attendances WHERE agendaSessionId = ? AND actionType = ?";
            }
        };
    }

    @Override
    public final Single<List<SessionDB>> getMySessions(int eventId) {
        // WHERE components.eventId = ? drops the rows the LEFT JOIN leaves without a component,
        // because their eventId is NULL and never equals the bound value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessions.* FROM sessions INNER JOIN my_sessions ON sessions.session_id=my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?", 1);
        query.bindLong(1, eventId);
        // The query runs only when the Single is subscribed; MySessionsCallable keeps it bound and
        // releases it when it is finalized.
        return RxRoom.createSingle(new MySessionsCallable(this, query, 0));
    }

    @Override
    public final List<Integer> getAllSessionIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessionId FROM my_sessions", 0);
        // This read runs at once on the calling thread, unlike getMySessions.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<Integer> ids = new ArrayList<Integer>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            return ids;
        } finally {
            cursor.close();
            // This query is owned here rather than by a callable, so it goes back to Room's pool
            // as soon as the cursor closes.
            query.release();
        }
    }

    @Override
    public final void insert(MySessionDB mySession) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(mySession);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteBySessionId(int sessionId) {
        runWithId(deleteBySessionIdStatement, sessionId, null);
    }

    @Override
    public final void deleteByComponentId(int agendaComponentId) {
        runWithId(deleteByComponentIdStatement, agendaComponentId, null);
    }

    @Override
    public final void applyStoredAttendance(int sessionId) {
        // The two calls below each open their own nested transaction; Android SQLite commits them
        // only when this outer one is marked successful, so a failed insert also undoes the
        // delete.
        database.beginTransaction();
        try {
            deleteBySessionId(sessionId);
            // For example, session 7 with a stored ACTION_ATTEND attendance is deleted and
            // inserted back; with any other actionType it is only deleted, which takes it out of
            // the schedule.
            runWithId(insertFromAttendanceStatement, sessionId, SessionAttendancesArgument.ACTION_ATTEND);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private void runWithId(SharedSQLiteStatement shared, int id, String text) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, id);
        // The delete statements have only one placeholder, so callers pass null to bind just the
        // id; only the attendance insert uses position 2.
        if (text != null) {
            statement.bindString(2, text);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }
}
