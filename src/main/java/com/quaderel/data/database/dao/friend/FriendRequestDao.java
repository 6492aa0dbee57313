package com.quaderel.data.database.dao.friend;

import converters.DatabaseConverters;

/**
 * Room DAO of RoomDB.friendRequestDao. Its queries are added with the callers that use them.
 */
public abstract class FriendRequestDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final DatabaseConverters converters = new DatabaseConverters();
}
