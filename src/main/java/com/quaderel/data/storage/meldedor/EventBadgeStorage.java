package com.quaderel.data.storage.meldedor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import cache.EventBadgeCache;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import dao.EventBadgeConfigCallable;
import app.checkin.database.ExhibitorFavoriteDao;

import app.domain.event.EventIdDomainBody;

import adapters.FunctionAdapter;

import io.reactivex.internal.operators.single.c_2;

import remote.RemoteDataSource;

import repository.EventBadgeRepository;

import rx.Observable;
import rx.Single;

import rxobservable.ObservableMap;

import rxsingle.ReactiveSingleMap;

/**
 * Event badge configs keyed by eventId: a one-shot read, a remote load and a live observation.
 */
public final class EventBadgeStorage implements EventBadgeRepository {

    public final RoomDB database;
    public final EventBadgeCache eventBadgeCache;
    public final RemoteDataSource restApi;
    public final ExhibitorFavoriteDao eventBadgeDao;

    public EventBadgeStorage(
        RoomDB database,
        ExhibitorFavoriteDao eventBadgeDao,
        RemoteDataSource restApi,
        EventBadgeCache eventBadgeCache
    ) {
        this.database = database;
        this.eventBadgeCache = eventBadgeCache;
        this.restApi = restApi;
        this.eventBadgeDao = eventBadgeDao;
    }

    public final c_2 getEventBadgeConfig(EventIdDomainBody body) {
        ExhibitorFavoriteDao dao = eventBadgeDao;
        // The 1 is the count of ? placeholders, and bindLong index 1 fills the only one. Both must
        // change together if the WHERE clause changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from event_badge_configs WHERE eventId=?", 1);
        query.bindLong(1, body.eventId);
        // createSingle reads once and completes; observeEventBadgeConfig is the variant that
        // follows later changes.
        Single single = RxRoom.createSingle(new EventBadgeConfigCallable(dao, query, 1));
        FunctionAdapter mapper = new FunctionAdapter(7, new EventBadgeStorage$getEventBadgeConfig$1());
        return new c_2(single, mapper, 2);
    }

    public final c_2 loadEventBadgeConfig(EventIdDomainBody body) {
        c_2 request = ((RestApiManager) restApi).getEventBadgeConfig(body);
        // The handler gets the request body, so it uses the same eventId that was requested.
        FunctionAdapter onResponse = new FunctionAdapter(4, new EventBadgeStorage$loadEventBadgeConfig$1(this, body));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        FunctionAdapter mapper = new FunctionAdapter(5, EventBadgeStorage$loadEventBadgeConfig$2.INSTANCE);
        return new c_2(handled, mapper, 2);
    }

    public final ObservableMap observeEventBadgeConfig(EventIdDomainBody body) {
        ExhibitorFavoriteDao dao = eventBadgeDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from event_badge_configs WHERE eventId=?", 1);
        query.bindLong(1, body.eventId);
        // re-emits whenever this table changes
        String[] tables = {"event_badge_configs"};
        EventBadgeConfigCallable callable = new EventBadgeConfigCallable(dao, query, 0);
        // false runs the query outside a transaction.
        Observable observable = RxRoom.createObservable(dao.db, false, tables, callable);
        FunctionAdapter mapper = new FunctionAdapter(6, new EventBadgeStorage$observeEventBadgeConfig$1());
        return new ObservableMap(observable, mapper, 2);
    }
}
