/*
 * Serves booking slots and reservations by pairing REST calls with a local Room table. Each
 * network method starts from a Single produced by the remote source, cast to RestApiManager. It
 * wraps a helper function object in FunctionAdapter and returns the resulting Single, so no
 * request runs until a caller subscribes. Each observe method binds its query parameter into a SQL
 * query over booking_reservations and runs it through an ActivityDao callable with RxRoom. The
 * query is re-run whenever a listed table changes. Several helpers are given this storage
 * instance, which gives them its DAO and database fields.
 */
package com.quaderel.data.storage.booking;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import activity.ActivityDao;

import adapters.FunctionAdapter;
import bookingdao.ReservationCallable;

import bookingrequests.BookingSyncBody;
import bookingrequests.CancelReservationBody;
import bookingrequests.CreateReservationBody;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Observable;
import io.reactivex.Single;

import queries.ReservationQuery;

import remote.RemoteDataSource;

import repository.BookingRepository;

import restdomain.RestDomainRepository;


/**
 * Both api and sessionApi are cast to RestApiManager at call time, so each must be that concrete
 * type at runtime or the call fails with a ClassCastException before any request is made.
 */
public final class BookingStorage implements BookingRepository {
    public final RemoteDataSource api;
    public final RoomDB database;
    public final ActivityDao bookingDao;
    public final RestDomainRepository sessionApi;

    public BookingStorage(RoomDB database, RemoteDataSource api, RestDomainRepository sessionApi, ActivityDao bookingDao) {
        this.database = database;
        this.api = api;
        this.sessionApi = sessionApi;
        this.bookingDao = bookingDao;
    }

    @Override
    public Single getAvailableSessionSlots(ReservationQuery reservationQuery) {
        // Slots come straight from the network with no local read or write. The one map step turns
        // the response into the value the caller receives.
        Single singleFromNetwork = ((RestApiManager) sessionApi).getAvailableBookingSlots(reservationQuery);
        BookingStorageGetAvailableSessionSlots1 bookingStorage$getAvailableSessionSlots$1 = new BookingStorageGetAvailableSessionSlots1();
        FunctionAdapter idFunction = new FunctionAdapter(13, bookingStorage$getAvailableSessionSlots$1);
        return singleFromNetwork.map(idFunction);
    }

    @Override
    public Single createReservation(CreateReservationBody createReservationBody) {
        // The remote call only builds a Single here; the HTTP request happens on subscription.
        Single singleFromNetwork = ((RestApiManager) api).createBookingReservation(createReservationBody);
        BookingStorageCreateReservation1 bookingStorage$createReservation$1 = new BookingStorageCreateReservation1(this);
        FunctionAdapter idFunction = new FunctionAdapter(16, bookingStorage$createReservation$1);
        // doOnSuccess runs the helper on the server response and then passes the same response on
        // unchanged. If the network call fails, the helper is skipped and the error reaches the
        // subscriber; if the helper throws, that error replaces the success.
        Single reactiveSingleMap = singleFromNetwork.doOnSuccess(idFunction);
        BookingStorageCreateReservation2 bookingStorage$createReservation$2 = new BookingStorageCreateReservation2();
        FunctionAdapter idFunction2 = new FunctionAdapter(17, bookingStorage$createReservation$2);
        // This map runs only after the doOnSuccess step has finished, so its result is emitted
        // after any side effect of the first helper.
        return reactiveSingleMap.map(idFunction2);
    }

    @Override
    public Single cancelReservation(CancelReservationBody cancelReservationBody) {
        Single singleFromNetwork = ((RestApiManager) api).cancelBookingReservation(cancelReservationBody);
        // The request body is captured along with this storage, so the success step can see both
        // the server response and what was asked to be cancelled.
        BookingStorageCancelReservation1 bookingStorage$cancelReservation$1 = new BookingStorageCancelReservation1(this, cancelReservationBody);
        FunctionAdapter idFunction = new FunctionAdapter(18, bookingStorage$cancelReservation$1);
        Single reactiveSingleMap = singleFromNetwork.doOnSuccess(idFunction);
        BookingStorageCancelReservation2 bookingStorage$cancelReservation$2 = BookingStorageCancelReservation2.INSTANCE;
        FunctionAdapter idFunction2 = new FunctionAdapter(19, bookingStorage$cancelReservation$2);
        return reactiveSingleMap.map(idFunction2);
    }

    @Override
    public Single loadReservations(BookingSyncBody bookingSyncBody) {
        Single singleFromNetwork = ((RestApiManager) api).loadBookingReservations(bookingSyncBody);
        BookingStorageLoadReservations1 bookingStorage$loadReservations$1 = new BookingStorageLoadReservations1(this, bookingSyncBody);
        FunctionAdapter idFunction = new FunctionAdapter(20, bookingStorage$loadReservations$1);
        // Unlike create and cancel, loading uses map rather than doOnSuccess, so the helper's
        // return value, not the raw response, is what the caller receives.
        return singleFromNetwork.map(idFunction);
    }

    @Override
    public Observable observePendingReservations(ReservationQuery reservationQuery) {
        ActivityDao activityDao = this.bookingDao;
        // Rows whose status is NULL also drop out, because in SQL NULL != 'accepted' is not true.
        // Sorting by status DESC groups rows of the same status before ordering each group by
        // start time.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations WHERE component_id = ? AND status != 'accepted' ORDER BY status DESC, time_start ASC           ", 1);
        // Placeholder indexes are 1-based, and the single argument declared in acquire matches
        // this one bind.
        roomSqlQuery.bindLong(1, (long) reservationQuery.componentId);
        String[] strArr = {"booking_reservations"};
        ReservationCallable reservationCallable = new ReservationCallable(activityDao, roomSqlQuery, 2);
        // RxRoom re-runs the callable and emits a fresh result each time booking_reservations is
        // invalidated, so writes made by the network helpers show up here without a new
        // subscription.
        Observable activityAttendees = RxRoom.createObservable(activityDao.database, true, strArr, reservationCallable);
        BookingStorageObservePendingReservations1 bookingStorage$observePendingReservations$1 = new BookingStorageObservePendingReservations1();
        FunctionAdapter idFunction = new FunctionAdapter(12, bookingStorage$observePendingReservations$1);
        return activityAttendees.map(idFunction);
    }

    @Override
    public Observable observeAcceptedReservations(ReservationQuery reservationQuery) {
        ActivityDao activityDao = this.bookingDao;
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations WHERE component_id = ? AND status = 'accepted' ORDER BY time_start ASC", 1);
        roomSqlQuery.bindLong(1, (long) reservationQuery.componentId);
        String[] strArr = {"booking_reservations"};
        ReservationCallable reservationCallable = new ReservationCallable(activityDao, roomSqlQuery, 1);
        Observable upvotedComponents = RxRoom.createObservable(activityDao.database, true, strArr, reservationCallable);
        BookingStorageObserveAcceptedReservations1 bookingStorage$observeAcceptedReservations$1 = new BookingStorageObserveAcceptedReservations1();
        FunctionAdapter domainIdFunction = new FunctionAdapter(14, bookingStorage$observeAcceptedReservations$1);

        // The two maps run in sequence on every emission: the first converts the rows and the
        // second receives that converted value.
        Observable map = upvotedComponents.map(domainIdFunction);
        BookingStorageObserveAcceptedReservations2 bookingStorage$observeAcceptedReservations$2 = new BookingStorageObserveAcceptedReservations2();
        FunctionAdapter idFunction = new FunctionAdapter(15, bookingStorage$observeAcceptedReservations$2);
        return map.map(idFunction);
    }

    @Override
    public Observable observeAcceptedReservationsFromEvent(ReservationQuery updateVotesParams) {
        ActivityDao activityDao = this.bookingDao;
        // Although this is a LEFT JOIN, the WHERE on components.eventId removes reservations with
        // no matching component, because their joined eventId is NULL and never equals the bound
        // id.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations LEFT JOIN components ON components.component_id = booking_reservations.component_id WHERE components.eventId = ? AND status = 'accepted' ORDER BY time_start ASC", 1);
        roomSqlQuery.bindLong(1, (long) updateVotesParams.eventId);
        // Listing components as well means a change to component rows, such as moving one to
        // another event, also re-runs the query.
        String[] strArr = {"booking_reservations", "components"};
        ReservationCallable reservationCallable = new ReservationCallable(activityDao, roomSqlQuery, 0);
        Observable observableObserve = RxRoom.createObservable(activityDao.database, true, strArr, reservationCallable);
        BookingStorageObserveAcceptedReservationsFromEvent1 bookingStorage$observeAcceptedReservationsFromEvent$1 = new BookingStorageObserveAcceptedReservationsFromEvent1();
        FunctionAdapter idFunction = new FunctionAdapter(21, bookingStorage$observeAcceptedReservationsFromEvent$1);

        Observable observableMap = observableObserve.map(idFunction);
        return observableMap;
    }
}
