package app.database.mapper;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.dao.session.SessionAttachmentWriter;
import com.quaderel.data.database.dao.session.SessionAttendanceDataAccess;
import com.quaderel.data.database.model.session.SessionAttachmentDB;
import com.quaderel.data.database.model.attendee.SessionAttendanceDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callables of several DAOs kept as one class: kind picks the query result to
 * read, owner is the DAO whose database runs it, argument is what the callable was built with
 * (the acquired query). The storages build it with kinds 4..21 and SessionAttendanceDataAccess
 * with 22 and 23 (callables.IndexedCallable there). Only the kinds whose callers are in the build
 * are written; the others are added with their callers.
 */
public final class RoomQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public RoomQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 21:
                return readSessionAttachments((SessionAttachmentWriter) this.owner, (RoomSQLiteQuery) this.argument);
            case 23:
                return readSessionAttendances((SessionAttendanceDataAccess) this.owner, (RoomSQLiteQuery) this.argument);
            default:
                // Kind 22 (SessionAttendanceDataAccess.observeAttendances, built with a String and
                // no query) has no caller, and its body is not in the first commit.
                throw new IllegalStateException("No query for RoomQueryCallable kind " + this.kind);
        }
    }

    /** All rows of the query over session_attachments, in cursor order. */
    private static List<SessionAttachmentDB> readSessionAttachments(SessionAttachmentWriter dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "session_attachment_id");
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int fileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
            final int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            final int size = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final List<SessionAttachmentDB> result = new ArrayList<SessionAttachmentDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new SessionAttachmentDB(
                        cursor.getInt(id),
                        cursor.getInt(agendaSessionId),
                        cursor.getString(name),
                        cursor.getString(fileUrl),
                        cursor.isNull(contentType) ? null : cursor.getString(contentType),
                        cursor.isNull(size) ? null : cursor.getDouble(size)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** All rows of the query over sessions_attendances, in cursor order. */
    private static List<SessionAttendanceDB> readSessionAttendances(SessionAttendanceDataAccess dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int actionType = CursorUtil.getColumnIndexOrThrow(cursor, "actionType");
            final int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            final int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final List<SessionAttendanceDB> result = new ArrayList<SessionAttendanceDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new SessionAttendanceDB(
                        cursor.getInt(agendaSessionId),
                        cursor.getString(actionType),
                        cursor.getInt(eventId),
                        cursor.getString(updatedAt),
                        cursor.isNull(userId) ? null : cursor.getString(userId)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
