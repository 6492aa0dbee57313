package app.database.mapper;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaderel.data.database.dao.session.AgendaBrileTiaResponseWriter;
import com.quaderel.data.database.dao.session.BrileTiaWriter;
import com.quaderel.data.database.dao.session.SessionAttachmentWriter;
import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB;
import com.quaderel.data.database.model.session.BrileTiaDB;
import com.quaderel.data.database.dao.session.SessionAttendanceDataAccess;
import com.quaderel.data.database.model.session.SessionAttachmentDB;
import com.quaderel.data.database.model.attendee.SessionAttendanceDB;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callables of several DAOs kept as one class: kind picks the query result to
 * read, owner is the DAO whose database runs it, argument is what the callable was built with
 * (the acquired query). The storages build it with kinds 4..21 (19, 20 AgendaBrileTiaStorage; 21 AgendaStorage) and SessionAttendanceDataAccess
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
            case 19:
                return readSessionRatings((BrileTiaWriter) this.owner, (RoomSQLiteQuery) this.argument);
            case 20:
                return readRatingResponses((AgendaBrileTiaResponseWriter) this.owner, (RoomSQLiteQuery) this.argument);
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

    /** All rows of the query over session_ratings, in cursor order. */
    private static List<BrileTiaDB> readSessionRatings(BrileTiaWriter dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int reviews = CursorUtil.getColumnIndexOrThrow(cursor, "reviews");
            final List<BrileTiaDB> result = new ArrayList<BrileTiaDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new BrileTiaDB(
                        cursor.getInt(agendaSessionId),
                        cursor.isNull(rating) ? null : cursor.getFloat(rating),
                        cursor.getInt(reviews)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** All rows of the query over agenda_session_rating_responses (answer ids read back from their Gson JSON). */
    private static List<AgendaBrileTiaResponseDB> readRatingResponses(AgendaBrileTiaResponseWriter dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "agenda_session_rating_response_id");
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int agendaBrileTiaId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaBrileTiaId");
            final int answerIds = CursorUtil.getColumnIndexOrThrow(cursor, "answerIdsResponse");
            final int openQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "openQuestionResponse");
            final Type intList = new TypeToken<List<Integer>>() { }.getType();
            final List<AgendaBrileTiaResponseDB> result = new ArrayList<AgendaBrileTiaResponseDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new AgendaBrileTiaResponseDB(
                        cursor.getInt(id),
                        cursor.getInt(agendaSessionId),
                        cursor.getInt(agendaBrileTiaId),
                        cursor.isNull(answerIds) ? null : new Gson().<List<Integer>>fromJson(cursor.getString(answerIds), intList),
                        cursor.isNull(openQuestion) ? null : cursor.getString(openQuestion)));
            }
            return result;
        } finally {
            cursor.close();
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
