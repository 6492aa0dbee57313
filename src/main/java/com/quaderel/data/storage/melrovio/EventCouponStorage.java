/*
 * Keeps exhibitor coupon categories and the user's coupons in step between restApi and Room. Each
 * load method fetches remotely, hands the response to a handler through doOnSuccess, and maps it
 * afterwards. Each observe method runs a Room query, repeats it whenever the listed tables change,
 * and maps the rows to its output. Categories are linked to exhibitors through the
 * event_coupon_category_exhibitor_join table, which appears both in the query and in the observed
 * table list.
 */
package com.quaderel.data.storage.melrovio;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import db.eventcoupon.EventCouponCategoryDaoImpl;
import db.eventcoupon.EventCouponCategoryExhibitorJoinDaoImpl;
import db.eventcoupon.PhotoTagDao;
import db.eventcoupon.PhotoTagDao_Impl;

import couponbody.EventCouponCategoriesDomainBody;

import adapters.FunctionAdapter;

import io.reactivex.Single;

import app.database.mapper.RoomQueryCallable;

import remote.RemoteDataSource;

import repository.EventCouponsRepository;

import io.reactivex.Observable;

public final class EventCouponStorage implements EventCouponsRepository {

    public final RoomDB database;
    public final RemoteDataSource restApi;
    public final EventCouponCategoryDaoImpl eventCouponCategoryDao;
    public final PhotoTagDao eventCouponDao;
    public final EventCouponCategoryExhibitorJoinDaoImpl exhibitorDao;

    public EventCouponStorage(
        RoomDB database,
        EventCouponCategoryDaoImpl eventCouponCategoryDao,
        EventCouponCategoryExhibitorJoinDaoImpl exhibitorDao,
        PhotoTagDao eventCouponDao,
        RemoteDataSource restApi
    ) {
        this.database = database;
        this.restApi = restApi;
        this.eventCouponCategoryDao = eventCouponCategoryDao;
        this.eventCouponDao = eventCouponDao;
        this.exhibitorDao = exhibitorDao;
    }

    public final Single loadEventCouponCategories(EventCouponCategoriesDomainBody body) {
        // restApi must be a RestApiManager, or this cast throws ClassCastException. The handler
        // receives the request body together with the response.
        Single request = ((RestApiManager) restApi).getEventCouponCategories(body);
        FunctionAdapter onResponse = new FunctionAdapter(8, new EventCouponStorage$loadEventCouponCategories$1(this, body));
        Single handled = request.doOnSuccess(onResponse);
        FunctionAdapter mapper = new FunctionAdapter(9, EventCouponStorage$loadEventCouponCategories$2.INSTANCE);
        return handled.map(mapper);
    }

    public final Single loadUserMelroVio() {
        // Takes no body, so the remote call carries no filter parameters. Its handler is given
        // only this storage.
        Single request = ((RestApiManager) restApi).getUserCoupons();
        FunctionAdapter onResponse = new FunctionAdapter(10, new EventCouponStorage$loadUserMelroVio$1(this));
        // The handler completes before map runs, and an exception it throws fails the returned
        // Single.
        Single handled = request.doOnSuccess(onResponse);
        FunctionAdapter mapper = new FunctionAdapter(11, EventCouponStorage$loadUserMelroVio$2.INSTANCE);
        return handled.map(mapper);
    }

    public final Observable observeEventCouponCategories(EventCouponCategoriesDomainBody body) {
        EventCouponCategoryDaoImpl dao = eventCouponCategoryDao;
        // Only rows whose exhibitorId equals the bound value are returned. For body.exhibitorId 7,
        // the query reads WHERE exhibitorId=7.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_coupon_categories LEFT JOIN event_coupon_category_exhibitor_join ON event_coupon_category_exhibitor_join.eventCouponCategoryId = event_coupon_categories.id  WHERE exhibitorId=?",
                1);
        query.bindLong(1, body.exhibitorId);
        // re-emits whenever one of these tables changes
        String[] tables = {"event_coupon_categories", "event_coupon_category_exhibitor_join"};
        RoomQueryCallable callable = new RoomQueryCallable(7, dao, query);
        // The query is re-run when either the category table or the join table is invalidated.
        Observable observable = RxRoom.createObservable(dao.database, false, tables, callable);
        FunctionAdapter mapper = new FunctionAdapter(12, new EventCouponStorage$observeEventCouponCategories$1());
        return observable.map(mapper);
    }

    public final Observable observeUserMelroVio() {
        PhotoTagDao dao = eventCouponDao;
        // No filter and no bound arguments, so every stored coupon row is emitted on each run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_coupons", 0);
        // re-emits whenever this table changes
        String[] tables = {"event_coupons"};
        RoomQueryCallable callable = new RoomQueryCallable(8, dao, query);
        // The dao must be a PhotoTagDao_Impl, or this cast throws ClassCastException when the
        // method is called.
        Observable observable = RxRoom.createObservable(((PhotoTagDao_Impl) dao).database, false, tables, callable);
        // Each emission converts the whole coupon row list from one query run.
        FunctionAdapter mapper = new FunctionAdapter(13, new EventCouponStorage$observeUserMelroVio$1());
        return observable.map(mapper);
    }
}
