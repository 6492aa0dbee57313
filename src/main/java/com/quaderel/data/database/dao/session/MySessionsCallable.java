package com.quaderel.data.database.dao.session;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.session.SessionDB;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callable of the my-schedule queries (sessions joined with my_sessions): the
 * SessionDB rows, as SessionsCallable reads them. kind 0 is the one-time read (getMySessions),
 * 1 the observed one (AgendaStorage.observeMySessions).
 */
public final class MySessionsCallable implements Callable<List<SessionDB>> {
    public final SessionAttendanceDao2 dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public MySessionsCallable(SessionAttendanceDao2 dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final List<SessionDB> call() {
        return SessionsCallable.readSessions(DBUtil.query(dao.database, query, false, null));
    }

    @Override
    protected final void finalize() {
        query.release();
    }
}
