/*
 * Maps sessions query results to SessionDB lists. call runs the held query and passes the cursor
 * to readSessions, which SessionDao_Impl also uses for its own reads. readSessions resolves the
 * column indexes once, builds one SessionDB per row in cursor order, and closes the cursor on
 * every path. The two embedded places are read through readPlace with their column prefixes. The
 * held query stays acquired until finalize releases it.
 */
package com.quaderel.data.database.dao.session;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import agenda.PlaceDB;

import com.quaderel.data.database.model.session.SessionDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callable of the sessions queries (SELECT sessions.* ...): the SessionDB rows of
 * the query, in cursor order. kind only tells the building query apart (0 one session, 1 nested
 * sessions, 2 top-level sessions of a component, 3 sessions of an event, 4 of a speaker, 5 of a
 * component); every kind reads the rows the same way.
 */
public final class SessionsCallable implements Callable<List<SessionDB>> {
    public final SessionDao dao;
    /**
     * Owned by this callable and released only in finalize, so call can run the same bound query
     * more than once.
     */
    public final RoomSQLiteQuery query;
    public final int kind;

    public SessionsCallable(SessionDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final List<SessionDB> call() {
        // The cursor is closed inside readSessions, and the query is left unreleased here.
        return readSessions(DBUtil.query(dao.database, query, false, null));
    }

    /**
     * Runs only when the garbage collector reclaims the callable, so the query's return to the
     * pool waits until then.
     */
    @Override
    protected final void finalize() {
        query.release();
    }

    /** Reads and closes the cursor: one SessionDB a row, by column name. */
    public static List<SessionDB> readSessions(Cursor cursor) {
        // The finally block closes the cursor even when a column lookup or a row mapping throws.
        try {
            // Every index is resolved by name before the loop. A query that does not select all
            // these columns throws before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
            int componentId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaComponentId");
            int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            int parentId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionParentId");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int timeStart = CursorUtil.getColumnIndexOrThrow(cursor, "timeStart");
            int timeEnd = CursorUtil.getColumnIndexOrThrow(cursor, "timeEnd");
            int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int registration = CursorUtil.getColumnIndexOrThrow(cursor, "registration");
            int registrationLimit = CursorUtil.getColumnIndexOrThrow(cursor, "registrationLimit");
            int nfc = CursorUtil.getColumnIndexOrThrow(cursor, "nfc");
            int discussion = CursorUtil.getColumnIndexOrThrow(cursor, "sessionDiscussionEnabled");
            int qrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
            int eventDayId = CursorUtil.getColumnIndexOrThrow(cursor, "eventDayId");
            int ratingOn = CursorUtil.getColumnIndexOrThrow(cursor, "agendaRatingOn");
            int attendHidden = CursorUtil.getColumnIndexOrThrow(cursor, "attendButtonHidden");
            int videoCallUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoCallUrl");
            int checkedIn = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
            List<SessionDB> result = new ArrayList<SessionDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new SessionDB(
                        cursor.getInt(id),
                        cursor.getInt(componentId),
                        cursor.getInt(eventId),
                        cursor.isNull(parentId) ? null : cursor.getInt(parentId),
                        cursor.getString(name),
                        cursor.getString(description),
                        cursor.getLong(timeStart),
                        cursor.getLong(timeEnd),
                        cursor.getInt(order),
                        cursor.isNull(registration) ? null : cursor.getInt(registration) != 0,
                        cursor.isNull(registrationLimit) ? null : cursor.getInt(registrationLimit),
                        cursor.getInt(nfc) != 0,
                        cursor.getInt(discussion) != 0,
                        cursor.isNull(qrCode) ? null : cursor.getString(qrCode),
                        cursor.getInt(eventDayId),
                        cursor.getInt(ratingOn) != 0,
                        cursor.getInt(attendHidden) != 0,
                        cursor.isNull(videoCallUrl) ? null : cursor.getString(videoCallUrl),
                        cursor.getInt(checkedIn) != 0,
                        readPlace(cursor, "path_"),
                        readPlace(cursor, "place_")));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Looks up the five prefixed indexes again on every row and throws if any prefixed column is
     * absent.
     */
    private static PlaceDB readPlace(Cursor cursor, String prefix) {
        return new PlaceDB(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "value")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "hex")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "eventId")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "order")));
    }
}
