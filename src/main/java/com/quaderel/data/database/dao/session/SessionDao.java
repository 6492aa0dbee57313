package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

import base.BaseDao;

import com.quaderel.data.database.model.session.SessionDB;

import java.util.List;

/**
 * Room DAO of RoomDB.sessionDao: the sessions rows (SessionDB). Inserts ignore a stored key;
 * upsertAll updates those rows instead, so rows pointing at a session (my_sessions, tickets,
 * attachments, ratings) survive. The storages read through SessionsCallable over this database.
 */
public abstract class SessionDao extends BaseDao {
    public final RoomDatabase database;

    protected SessionDao(RoomDatabase database) {
        this.database = database;
    }

    /** The nested sessions of the parent session, read now. */
    public abstract List<SessionDB> getByParentId(int parentSessionId);

    /** The session with this id, read now; null when it is not stored. */
    public abstract SessionDB getById(int sessionId);
}
