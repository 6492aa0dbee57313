package com.quaderel.data.database.dao.session;

/**
 * Room DAO of RoomDB.sessionAttendanceDao2. Its queries are added with the callers that use them.
 */
public abstract class SessionAttendanceDao2 {
}
