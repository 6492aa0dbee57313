package com.quaderel.data.database.dao.inbox;

/**
 * Room DAO of RoomDB.inboxMessageDao. Its queries are added with the callers that use them.
 */
public abstract class InboxMessageDao {
}
