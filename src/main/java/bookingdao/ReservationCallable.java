/*
 * Turns the rows of one booking_reservations query into BookingReservationDB objects for the
 * booking DAO. call runs the stored query on the DAO's database and looks up every column index by
 * name. It then builds one object per row, mapping the status text through ServiceMapper and the
 * nullable day, filter and place columns into embedded objects.
 */
package bookingdao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import activity.ActivityDao;

import app.ondevice.ServiceMapper;

import booking.BookingDay;
import booking.BookingFilter;
import booking.BookingPlace;

import com.quaderel.data.database.model.booking.BookingReservationDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callable of the booking DAO (ActivityDao) for RxRoom.createObservable: every
 * booking_reservations row of the query, read again on every change (so the query is kept). The
 * kinds name the BookingStorage query: 0 accepted of an event, 1 accepted of a component,
 * 2 not accepted of a component; all read the same columns.
 */
public final class ReservationCallable implements Callable<Object> {
    public final ActivityDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public ReservationCallable(ActivityDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // With false the cursor is not copied up front, and with a null cancellation signal the
        // read cannot be cancelled.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Every index is found once, before the loop, so a missing column throws
            // IllegalArgumentException before any row is mapped.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "booking_reservation_id");
            final int componentId = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
            final int sessionId = CursorUtil.getColumnIndexOrThrow(cursor, "booking_session_id");
            final int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int timeStart = CursorUtil.getColumnIndexOrThrow(cursor, "time_start");
            final int timeEnd = CursorUtil.getColumnIndexOrThrow(cursor, "time_end");
            final int dayId = CursorUtil.getColumnIndexOrThrow(cursor, "day_id");
            final int dayDate = CursorUtil.getColumnIndexOrThrow(cursor, "day_date");
            final int filterId = CursorUtil.getColumnIndexOrThrow(cursor, "filter_id");
            final int filterName = CursorUtil.getColumnIndexOrThrow(cursor, "filter_name");
            final int placeId = CursorUtil.getColumnIndexOrThrow(cursor, "place_id");
            final int building = CursorUtil.getColumnIndexOrThrow(cursor, "place_buildingName");
            final int room = CursorUtil.getColumnIndexOrThrow(cursor, "place_roomName");
            // The list is sized from the row count, and an empty result gives an empty list, never
            // null.
            final List<BookingReservationDB> result = new ArrayList<BookingReservationDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each embedded group hangs on its id column. For example, a row whose day_id is
                // null gets no BookingDay even if day_date holds text, and day_date is then not
                // read.
                result.add(new BookingReservationDB(
                        cursor.getInt(id),
                        cursor.getInt(componentId),
                        cursor.getInt(sessionId),
                        ServiceMapper.stringToBookingStatus(cursor.getString(status)),
                        cursor.getLong(timeStart),
                        cursor.getLong(timeEnd),
                        cursor.isNull(dayId) ? null : new BookingDay(cursor.getInt(dayId), cursor.getString(dayDate)),
                        cursor.isNull(filterId) ? null : new BookingFilter(cursor.getInt(filterId), cursor.getString(filterName)),
                        cursor.isNull(placeId) ? null : new BookingPlace(cursor.getInt(placeId), cursor.getString(building), cursor.getString(room))));
            }
            return result;
        } finally {
            // The cursor is closed in finally, so it is released even when a lookup or a mapping
            // throws.
            cursor.close();
        }
    }
}
