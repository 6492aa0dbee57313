package com.quaderel.data.database.dao.friend;

/**
 * Room DAO of RoomDB.friendRequestDao. Its queries are added with the callers that use them.
 */
public abstract class FriendRequestDao {
}
