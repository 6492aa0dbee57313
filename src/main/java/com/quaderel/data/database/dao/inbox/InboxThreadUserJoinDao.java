package com.quaderel.data.database.dao.inbox;

import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB;

import java.util.List;

/**
 * Room DAO of RoomDB.inboxThreadUserJoinDao: which users take part in which inbox thread.
 */
public abstract class InboxThreadUserJoinDao {

    /** Stores the joins (a stored one is replaced). */
    public abstract void insertJoins(List<InboxThreadUserJoinDB> joins);
}
