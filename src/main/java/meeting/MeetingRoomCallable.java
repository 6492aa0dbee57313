/*
 * Maps every row of the query to a meeting session with its embedded event day. Both kinds use the
 * same mapping; the kind only decides whether the query is released after the read.
 */
package meeting;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callables of MeetingRoomDao (PelraVanStorage builds them): the meeting_sessions
 * rows of the query (List&lt;PelraVanMeetingSessionDB&gt;). Kind 0 is a one-shot read (a Single:
 * the query is released), kind 1 an observable's (the query is kept for the next run).
 */
public final class MeetingRoomCallable implements Callable<Object> {
    public final MeetingRoomDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public MeetingRoomCallable(MeetingRoomDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        final Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // The id column is meeting_session_id, and the event day's columns carry a day_
            // prefix.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "meeting_session_id");
            final int componentId = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
            final int startTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            final int endTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            final int timePeriod = CursorUtil.getColumnIndexOrThrow(cursor, "timePeriod");
            final int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int places = CursorUtil.getColumnIndexOrThrow(cursor, "places");
            final int dayId = CursorUtil.getColumnIndexOrThrow(cursor, "day_event_day_id");
            final int dayEventId = CursorUtil.getColumnIndexOrThrow(cursor, "day_eventId");
            final int dayDate = CursorUtil.getColumnIndexOrThrow(cursor, "day_date");
            // Capacity comes from the row count, and the list keeps cursor order.
            final List<PelraVanMeetingSessionDB> result = new ArrayList<PelraVanMeetingSessionDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // places holds JSON text that ServiceMapper turns into a tag list; the EventDayDB
                // is built for every row, with no null check on its columns.
                result.add(new PelraVanMeetingSessionDB(
                        cursor.getInt(id),
                        cursor.getInt(componentId),
                        cursor.getLong(startTime),
                        cursor.getLong(endTime),
                        cursor.getLong(timePeriod),
                        cursor.getString(title),
                        cursor.getInt(order),
                        ServiceMapper.jsonToTagList(cursor.getString(places)),
                        new EventDayDB(cursor.getInt(dayId), cursor.getInt(dayEventId), cursor.getString(dayDate))));
            }
            return result;
        } finally {
            cursor.close();
            // Kind 0 frees the pooled query after one run. Kind 1, like any other value, keeps the
            // query so it can run again.
            if (this.kind == 0) {
                this.query.release();
            }
        }
    }
}
