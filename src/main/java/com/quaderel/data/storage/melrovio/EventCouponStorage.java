package com.quaderel.data.storage.melrovio;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import db.eventcoupon.EventCouponCategoryDaoImpl;
import db.eventcoupon.EventCouponCategoryExhibitorJoinDaoImpl;
import db.eventcoupon.PhotoTagDao;

import couponbody.EventCouponCategoriesDomainBody;

import adapters.FunctionAdapter;

import io.reactivex.internal.operators.single.c_2;

import app.database.mapper.RoomQueryCallable;

import remote.RemoteDataSource;

import repository.EventCouponRepository;

import rx.Observable;

import rxobservable.ObservableMap;

import rxsingle.ReactiveSingleMap;

/**
 * Event coupons and their categories: remote loads, each with a response handler bound to this
 * storage, plus Room queries observed for changes.
 */
public final class EventCouponStorage implements EventCouponRepository {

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

    public final c_2 loadEventCouponCategories(EventCouponCategoriesDomainBody body) {
        c_2 request = ((RestApiManager) restApi).getEventCouponCategories(body);
        // The handler gets both this storage and the request body.
        FunctionAdapter onResponse = new FunctionAdapter(8, new EventCouponStorage$loadEventCouponCategories$1(this, body));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        FunctionAdapter mapper = new FunctionAdapter(9, EventCouponStorage$loadEventCouponCategories$2.INSTANCE);
        return new c_2(handled, mapper, 2);
    }

    public final c_2 loadUserMelroVio() {
        c_2 request = ((RestApiManager) restApi).getUserCoupons();
        // Takes no input, so the handler is bound to this storage only.
        FunctionAdapter onResponse = new FunctionAdapter(10, new EventCouponStorage$loadUserMelroVio$1(this));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        FunctionAdapter mapper = new FunctionAdapter(11, EventCouponStorage$loadUserMelroVio$2.INSTANCE);
        return new c_2(handled, mapper, 2);
    }

    public final ObservableMap observeEventCouponCategories(EventCouponCategoriesDomainBody body) {
        EventCouponCategoryDaoImpl dao = eventCouponCategoryDao;
        // exhibitorId comes from the join table, so the WHERE drops categories with no matching
        // join row even though the join is LEFT. Their exhibitorId is NULL and never equals the
        // bound id. Duplicate join rows for one exhibitor yield duplicate category rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_coupon_categories LEFT JOIN event_coupon_category_exhibitor_join ON event_coupon_category_exhibitor_join.eventCouponCategoryId = event_coupon_categories.id  WHERE exhibitorId=?",
                1);
        query.bindLong(1, body.exhibitorId);
        // re-emits whenever one of these tables changes
        String[] tables = {"event_coupon_categories", "event_coupon_category_exhibitor_join"};
        RoomQueryCallable callable = new RoomQueryCallable(7, dao, query);
        Observable observable = RxRoom.createObservable(dao.db, false, tables, callable);
        FunctionAdapter mapper = new FunctionAdapter(12, new EventCouponStorage$observeEventCouponCategories$1());
        return new ObservableMap(observable, mapper, 2);
    }

    public final ObservableMap observeUserMelroVio() {
        PhotoTagDao dao = eventCouponDao;
        // No filter and no bound arguments: every row of event_coupons is read on each emission.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_coupons", 0);
        // re-emits whenever this table changes
        String[] tables = {"event_coupons"};
        RoomQueryCallable callable = new RoomQueryCallable(8, dao, query);
        Observable observable = RxRoom.createObservable(dao.db, false, tables, callable);
        FunctionAdapter mapper = new FunctionAdapter(13, new EventCouponStorage$observeUserMelroVio$1());
        return new ObservableMap(observable, mapper, 2);
    }
}
