package com.quaderel.data.database.dao.inbox;

import app.ondevice.ServiceMapper;

/**
 * Room DAO of RoomDB.inboxMessageDao. Its queries are added with the callers that use them.
 */
public abstract class InboxMessageDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();
}
