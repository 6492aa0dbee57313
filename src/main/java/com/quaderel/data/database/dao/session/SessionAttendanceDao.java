package com.quaderel.data.database.dao.session;

/**
 * Room DAO of RoomDB.sessionAttendanceDao. Its queries are added with the callers that use them.
 */
public interface SessionAttendanceDao {
}
