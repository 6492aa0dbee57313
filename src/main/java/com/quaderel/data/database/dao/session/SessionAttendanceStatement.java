package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statements of SessionAttendanceDataAccess. Mode 0 deletes an event's attendances (bound
 * with the event id). The access class also builds mode 1, which no caller runs yet; its SQL comes
 * with the query that needs it.
 */
public final class SessionAttendanceStatement extends SharedSQLiteStatement {
    public final int mode;

    public SessionAttendanceStatement(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        if (this.mode == 0) {
            return "DELETE FROM sessions_attendances WHERE eventId = ?";
        }
        throw new IllegalStateException("No query for session attendance statement mode " + this.mode);
    }
}
