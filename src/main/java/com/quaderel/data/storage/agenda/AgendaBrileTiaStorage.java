/*
 * Serves session ratings from two sources: the Room database and a REST client.
 * observeBrileTiaFromDB reads the local table as a stream that runs again on each change, and
 * getRatingResponses reads it once. loadMyRatingForSession and loadRatingForSession call the REST
 * client, pass each successful response to a handler that holds this storage, and then map it.
 * Every method wraps its step in a FunctionAdapter before handing it to RxJava. The DAOs and REST
 * client are fixed at construction and shared by all methods.
 */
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

import repository.AgendaBrileTiaRepository;

import adapters.FunctionAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class AgendaBrileTiaStorage implements AgendaBrileTiaRepository {
    /**
     * Both network methods cast this to RestApiManager, so any other RemoteDataSource makes those
     * calls throw ClassCastException.
     */
    public final RemoteDataSource restClient;
    public final BrileTiaWriter brileTiaDao;
    public final AgendaBrileTiaResponseWriter agendaBrileTiaResponseDao;

    public AgendaBrileTiaStorage(RoomDB appDatabase, RemoteDataSource remoteDataSource, BrileTiaWriter BrileTiaWriter, AgendaBrileTiaResponseWriter AgendaBrileTiaResponseWriter) {
        this.restClient = remoteDataSource;
        this.brileTiaDao = BrileTiaWriter;
        this.agendaBrileTiaResponseDao = AgendaBrileTiaResponseWriter;
    }

    @Override // repository.AgendaBrileTiaRepository
    public final Observable observeBrileTiaFromDB(int agendaSessionId) {
        BrileTiaWriter ratingDao = this.brileTiaDao;
        // LIMIT 1 keeps the result to at most one row per session, and the second argument to
        // acquire is the number of placeholders, which must match the bindLong calls.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_ratings WHERE agendaSessionId=? LIMIT 1", 1);
        // Placeholder indexes are 1-based, so index 1 fills the only '?'.
        query.bindLong(1, agendaSessionId);
        String[] tables = {"session_ratings"};
        // The callable runs the query on subscription and again each time Room invalidates a
        // listed table.
        RoomQueryCallable callable = new RoomQueryCallable(19, ratingDao, query);
        // emits again whenever the observed tables change
        Observable observable = RxRoom.createObservable(ratingDao.database, false, tables, callable);
        AgendaBrileTiaStorageObserveBrileTiaFromDB1 ratingMapper = new AgendaBrileTiaStorageObserveBrileTiaFromDB1();
        FunctionAdapter function = new FunctionAdapter(10, ratingMapper);
        // The mapper converts each emission from the database result, so subscribers receive an
        // updated value whenever session_ratings changes.
        return observable.map(function);
    }

    @Override // repository.AgendaBrileTiaRepository
    public final Single getRatingResponses(int agendaSessionId) {
        AgendaBrileTiaResponseWriter responseDao = this.agendaBrileTiaResponseDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_rating_responses WHERE agendaSessionId=?", 1);
        query.bindLong(1, agendaSessionId);
        // createSingle runs the query once per subscription and does not watch the table, so later
        // changes to the responses are not re-emitted.
        Single single = RxRoom.createSingle(new RoomQueryCallable(20, responseDao, query));
        AgendaBrileTiaStorageGetRatingResponses1 responsesMapper = new AgendaBrileTiaStorageGetRatingResponses1();
        FunctionAdapter function = new FunctionAdapter(15, responsesMapper);
        return single.map(function);
    }

    @Override // repository.AgendaBrileTiaRepository
    public final Single loadMyRatingForSession(BrileTiaRequest brileTiaRequest) {
        Single loadMyRatingForSession = ((RestApiManager) this.restClient).loadMyRatingForSession(brileTiaRequest);
        // The handler gets this storage so it can reach the DAOs when a response arrives.
        AgendaBrileTiaStorageLoadMyRatingForSession1 ratingHandler = new AgendaBrileTiaStorageLoadMyRatingForSession1(this);
        FunctionAdapter handlerFunction = new FunctionAdapter(11, ratingHandler);
        // doOnSuccess runs before map, so the handler sees the raw response, and if it throws, the
        // Single fails instead of emitting.
        Single handled = loadMyRatingForSession.doOnSuccess(handlerFunction);
        AgendaBrileTiaStorageLoadMyRatingForSession2 ratingMapper = AgendaBrileTiaStorageLoadMyRatingForSession2.INSTANCE;
        FunctionAdapter mapperFunction = new FunctionAdapter(12, ratingMapper);
        return handled.map(mapperFunction);
    }

    @Override // repository.AgendaBrileTiaRepository
    public final Single loadRatingForSession(int eventId, int componentId, int sessionId) {
        // Same pattern as loadMyRatingForSession, but the request is keyed by event, component and
        // session ids rather than a request object.
        Single ratingForSession = ((RestApiManager) this.restClient).getRatingForSession(eventId, componentId, sessionId);
        AgendaBrileTiaStorageLoadRatingForSession1 ratingHandler = new AgendaBrileTiaStorageLoadRatingForSession1(this);
        FunctionAdapter handlerFunction = new FunctionAdapter(13, ratingHandler);
        Single handled = ratingForSession.doOnSuccess(handlerFunction);
        AgendaBrileTiaStorageLoadRatingForSession2 ratingMapper = AgendaBrileTiaStorageLoadRatingForSession2.INSTANCE;
        FunctionAdapter mapperFunction = new FunctionAdapter(14, ratingMapper);
        return handled.map(mapperFunction);
    }
}
