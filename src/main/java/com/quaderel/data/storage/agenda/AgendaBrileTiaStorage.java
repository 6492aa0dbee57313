package com.quaderel.data.storage.agenda;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.AgendaBrileTiaResponseWriter;
import com.quaderel.data.database.dao.session.BrileTiaWriter;
import com.quaderel.data.rest.RestApiManager;

import ej.BrileTiaRequest;

import remote.RemoteDataSource;

import app.database.mapper.RoomQueryCallable;

import nm.AgendaBrileTiaRepository;

import agenda.tasks.ErrorComposerObservable;

import qq.Observable;
import qq.Single;

/**
 * Session rating repository. Reads come from the Room tables session_ratings and
 * agenda_session_rating_responses, and loads go through the REST client.
 */
public final class AgendaBrileTiaStorage implements AgendaBrileTiaRepository {
    public final RemoteDataSource restClient;
    public final BrileTiaWriter brileTiaDao;
    public final AgendaBrileTiaResponseWriter agendaBrileTiaResponseDao;

    public AgendaBrileTiaStorage(RoomDB appDatabase, RemoteDataSource remoteDataSource, BrileTiaWriter BrileTiaWriter, AgendaBrileTiaResponseWriter AgendaBrileTiaResponseWriter) {
        this.restClient = remoteDataSource;
        this.brileTiaDao = BrileTiaWriter;
        this.agendaBrileTiaResponseDao = AgendaBrileTiaResponseWriter;
    }

    @Override // nm.AgendaBrileTiaRepository
    public final dr.g_2 observeBrileTiaFromDB(int agendaSessionId) {
        BrileTiaWriter ratingDao = this.brileTiaDao;
        // The second argument of acquire is the number of bind placeholders and must match the
        // single ? in the SQL. LIMIT 1 means at most one row is read, even if several ratings
        // share the session id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_ratings WHERE agendaSessionId=? LIMIT 1", 1);
        query.bindLong(1, agendaSessionId);
        // Only session_ratings is watched. A change in any table not listed here produces no new
        // emission.
        String[] tables = {"session_ratings"};
        RoomQueryCallable callable = new RoomQueryCallable(19, ratingDao, query);
        // emits again whenever the observed tables change
        Observable observable = RxRoom.createObservable(ratingDao.database, false, tables, callable);
        // The mapper runs on every emission, so each table change yields a freshly mapped value.
        AgendaBrileTiaStorage$observeBrileTiaFromDB$1 ratingMapper = new AgendaBrileTiaStorage$observeBrileTiaFromDB$1();
        ErrorComposerObservable function = new ErrorComposerObservable(10, ratingMapper);
        return new dr.g_2(observable, function, 2);
    }

    @Override // nm.AgendaBrileTiaRepository
    public final io.reactivex.internal.operators.single.c_2 getRatingResponses(int agendaSessionId) {
        AgendaBrileTiaResponseWriter responseDao = this.agendaBrileTiaResponseDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_rating_responses WHERE agendaSessionId=?", 1);
        query.bindLong(1, agendaSessionId);
        // A Single runs the query once per subscription. It does not re-emit when the responses
        // table changes later.
        Single single = RxRoom.createSingle(new RoomQueryCallable(20, responseDao, query));
        AgendaBrileTiaStorage$getRatingResponses$1 responsesMapper = new AgendaBrileTiaStorage$getRatingResponses$1();
        ErrorComposerObservable function = new ErrorComposerObservable(15, responsesMapper);
        return new io.reactivex.internal.operators.single.c_2(single, function, 2);
    }

    @Override // nm.AgendaBrileTiaRepository
    public final io.reactivex.internal.operators.single.c_2 loadMyRatingForSession(BrileTiaRequest brileTiaRequest) {
        // The cast requires the injected RemoteDataSource to be a RestApiManager. Any other
        // implementation throws ClassCastException here.
        io.reactivex.internal.operators.single.c_2 loadMyRatingForSession = ((RestApiManager) this.restClient).loadMyRatingForSession(brileTiaRequest);
        // The handler receives this storage instance. It is applied to the raw server result
        // before the mapper below, so it sees unmapped data.
        AgendaBrileTiaStorage$loadMyRatingForSession$1 ratingHandler = new AgendaBrileTiaStorage$loadMyRatingForSession$1(this);
        ErrorComposerObservable handlerFunction = new ErrorComposerObservable(11, ratingHandler);
        er.d_2 handled = new er.d_2(loadMyRatingForSession, handlerFunction, 3);
        AgendaBrileTiaStorage$loadMyRatingForSession$2 ratingMapper = AgendaBrileTiaStorage$loadMyRatingForSession$2.INSTANCE;
        ErrorComposerObservable mapperFunction = new ErrorComposerObservable(12, ratingMapper);
        return new io.reactivex.internal.operators.single.c_2(handled, mapperFunction, 2);
    }

    @Override // nm.AgendaBrileTiaRepository
    public final io.reactivex.internal.operators.single.c_2 loadRatingForSession(int eventId, int componentId, int sessionId) {
        // The same cast rule applies as in loadMyRatingForSession, and the handler again runs
        // before the mapper.
        io.reactivex.internal.operators.single.c_2 ratingForSession = ((RestApiManager) this.restClient).getRatingForSession(eventId, componentId, sessionId);
        AgendaBrileTiaStorage$loadRatingForSession$1 ratingHandler = new AgendaBrileTiaStorage$loadRatingForSession$1(this);
        ErrorComposerObservable handlerFunction = new ErrorComposerObservable(13, ratingHandler);
        er.d_2 handled = new er.d_2(ratingForSession, handlerFunction, 3);
        AgendaBrileTiaStorage$loadRatingForSession$2 ratingMapper = AgendaBrileTiaStorage$loadRatingForSession$2.INSTANCE;
        ErrorComposerObservable mapperFunction = new ErrorComposerObservable(14, ratingMapper);
        return new io.reactivex.internal.operators.single.c_2(handled, mapperFunction, 2);
    }
}
