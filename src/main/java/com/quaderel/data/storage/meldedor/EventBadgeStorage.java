/*
 * Reads and refreshes one event's badge configuration, keyed by eventId. getEventBadgeConfig
 * queries the local event_badge_configs table once. observeEventBadgeConfig runs the same query
 * and repeats it on every change to that table. loadEventBadgeConfig fetches the configuration
 * from restApi, passes the response and the body to a handler through doOnSuccess, and then maps
 * the response.
 */
package com.quaderel.data.storage.meldedor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import cache.EventBadgeCache;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import dao.EventBadgeConfigCallable;
import app.checkin.database.ExhibitorFavoriteDao;
import app.checkin.database.ExhibitorFavoriteDao_Impl;

import app.domain.event.EventIdDomainBody;

import adapters.FunctionAdapter;

import remote.RemoteDataSource;

import repository.EventBadgesRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class EventBadgeStorage implements EventBadgesRepository {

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

    public final Single getEventBadgeConfig(EventIdDomainBody body) {
        ExhibitorFavoriteDao dao = eventBadgeDao;
        // One placeholder is declared, and bindLong fills 1-based position 1 with the event id.
        // For eventId 42, the query reads WHERE eventId=42.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from event_badge_configs WHERE eventId=?", 1);
        query.bindLong(1, body.eventId);
        // createSingle runs the callable once per subscription and does not track later table
        // changes.
        Single single = RxRoom.createSingle(new EventBadgeConfigCallable(dao, query, 1));
        FunctionAdapter mapper = new FunctionAdapter(7, new EventBadgeStorage$getEventBadgeConfig$1());
        return single.map(mapper);
    }

    public final Single loadEventBadgeConfig(EventIdDomainBody body) {
        // restApi must be a RestApiManager, or this cast throws ClassCastException. The handler
        // runs before map receives the response.
        Single request = ((RestApiManager) restApi).getEventBadgeConfig(body);
        FunctionAdapter onResponse = new FunctionAdapter(4, new EventBadgeStorage$loadEventBadgeConfig$1(this, body));
        Single handled = request.doOnSuccess(onResponse);
        FunctionAdapter mapper = new FunctionAdapter(5, EventBadgeStorage$loadEventBadgeConfig$2.INSTANCE);
        return handled.map(mapper);
    }

    public final Observable observeEventBadgeConfig(EventIdDomainBody body) {
        ExhibitorFavoriteDao dao = eventBadgeDao;
        // A fresh RoomSQLiteQuery is acquired here, so this observable does not share a query
        // object with getEventBadgeConfig.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from event_badge_configs WHERE eventId=?", 1);
        query.bindLong(1, body.eventId);
        // re-emits whenever this table changes
        String[] tables = {"event_badge_configs"};
        EventBadgeConfigCallable callable = new EventBadgeConfigCallable(dao, query, 0);
        // The dao must be an ExhibitorFavoriteDao_Impl, because the database is read through this
        // cast. The false argument keeps the query outside a transaction.
        Observable observable = RxRoom.createObservable(((ExhibitorFavoriteDao_Impl) dao).database, false, tables, callable);
        FunctionAdapter mapper = new FunctionAdapter(6, new EventBadgeStorage$observeEventBadgeConfig$1());
        return observable.map(mapper);
    }
}
