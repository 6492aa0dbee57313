package com.quaderel.data.database.dao.session;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room DAO of RoomDB.sessionAttendanceDao (sessions_attendances); SessionAttendanceDataAccess
 * implements it.
 */
public interface SessionAttendanceDao {
    /** The work of the mode-1 statement for this value, run when subscribed. */
    Completable observeAttendances(String s);

    /** The event's attendance rows (SessionAttendanceDB), read when subscribed. */
    Single getAttendancesByEventId(int eventId);

    /** Inserts the rows (SessionAttendanceDB) in one transaction. */
    void insertAttendances(ArrayList list);

    /** Deletes the event's attendance rows. */
    void deleteByEventId(int eventId);
}
