package com.quaderel.data.database.dao.session;

/**
 * Room DAO of RoomDB.sessionDao. Its queries are added with the callers that use them.
 */
public abstract class SessionDao {
}
