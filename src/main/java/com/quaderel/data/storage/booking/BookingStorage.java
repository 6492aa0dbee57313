package com.quaderel.data.storage.booking;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import bookingdao.ActivityDao;
import bookingdao.ReservationCallable;

import bookingrequests.BookingSyncBody;
import bookingrequests.CancelReservationBody;
import bookingrequests.CreateReservationBody;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import functions.IdFunction;

import io.reactivex.internal.operators.single.c_2;

import queries.ReservationQuery;

import remote.RemoteDataSource;

import repository.BookingRepository;

import restdomain.RestDomainRepository;

import rxcore.Observable;

import rxobservable.ObservableMap;

import rxsingle.ReactiveSingleMap;

/**
 * Booking repository that combines REST calls with local Room reads. Writes go to the server
 * first, and reactive reads come from the booking_reservations table.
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
    public c_2 getAvailableSessionSlots(ReservationQuery reservationQuery) {
        // Slots are read from the network only, and nothing here touches the database. The cast
        // requires the injected sessionApi to be a RestApiManager, or it throws
        // ClassCastException.
        c_2 singleFromNetwork = ((RestApiManager) sessionApi).getAvailableBookingSlots(reservationQuery);
        BookingStorage$getAvailableSessionSlots$1 bookingStorage$getAvailableSessionSlots$1 = new BookingStorage$getAvailableSessionSlots$1();
        IdFunction idFunction = new IdFunction(13, bookingStorage$getAvailableSessionSlots$1);
        return new c_2(singleFromNetwork, idFunction, 2);
    }

    @Override
    public c_2 createReservation(CreateReservationBody createReservationBody) {
        // The server call runs first. The step bound to this storage is chained after it, so it
        // only sees a reply that the server produced. The second mapping then shapes the final
        // result.
        c_2 singleFromNetwork = ((RestApiManager) api).createBookingReservation(createReservationBody);
        BookingStorage$createReservation$1 bookingStorage$createReservation$1 = new BookingStorage$createReservation$1(this);
        IdFunction idFunction = new IdFunction(16, bookingStorage$createReservation$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(singleFromNetwork, idFunction, 3);
        BookingStorage$createReservation$2 bookingStorage$createReservation$2 = new BookingStorage$createReservation$2();
        IdFunction idFunction2 = new IdFunction(17, bookingStorage$createReservation$2);
        return new c_2(reactiveSingleMap, idFunction2, 2);
    }

    @Override
    public c_2 cancelReservation(CancelReservationBody cancelReservationBody) {
        c_2 singleFromNetwork = ((RestApiManager) api).cancelBookingReservation(cancelReservationBody);
        // The cancel body is handed to the follow-up step, so it still knows which reservation was
        // cancelled after the server replies.
        BookingStorage$cancelReservation$1 bookingStorage$cancelReservation$1 = new BookingStorage$cancelReservation$1(this, cancelReservationBody);
        IdFunction idFunction = new IdFunction(18, bookingStorage$cancelReservation$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(singleFromNetwork, idFunction, 3);
        BookingStorage$cancelReservation$2 bookingStorage$cancelReservation$2 = BookingStorage$cancelReservation$2.INSTANCE;
        IdFunction idFunction2 = new IdFunction(19, bookingStorage$cancelReservation$2);
        return new c_2(reactiveSingleMap, idFunction2, 2);
    }

    @Override
    public c_2 loadReservations(BookingSyncBody bookingSyncBody) {
        c_2 singleFromNetwork = ((RestApiManager) api).loadBookingReservations(bookingSyncBody);
        // The sync body goes to the follow-up step along with the server reply. The result is a
        // single mapping stage with no second conversion.
        BookingStorage$loadReservations$1 bookingStorage$loadReservations$1 = new BookingStorage$loadReservations$1(this, bookingSyncBody);
        IdFunction idFunction = new IdFunction(20, bookingStorage$loadReservations$1);
        return new c_2(singleFromNetwork, idFunction, 2);
    }

    @Override
    public ObservableMap observePendingReservations(ReservationQuery reservationQuery) {
        ActivityDao activityDao = this.bookingDao;
        // Pending means any status other than 'accepted'. Rows are sorted by status descending,
        // then by earliest start, so entries with the same status appear in time order.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations WHERE component_id = ? AND status != 'accepted' ORDER BY status DESC, time_start ASC           ", 1);
        // Room binds arguments from index 1, and the int component id is widened to long.
        roomSqlQuery.bindLong(1, (long) reservationQuery.componentId);
        String[] strArr = {"booking_reservations"};
        ReservationCallable reservationCallable = new ReservationCallable(activityDao, roomSqlQuery, 2);
        // The query re-runs whenever booking_reservations changes, and each result is emitted
        // again. The read runs inside a transaction.
        Observable activityAttendees = RxRoom.createObservable(activityDao.db, true, strArr, reservationCallable);
        BookingStorage$observePendingReservations$1 bookingStorage$observePendingReservations$1 = new BookingStorage$observePendingReservations$1();
        IdFunction idFunction = new IdFunction(12, bookingStorage$observePendingReservations$1);
        return new ObservableMap(activityAttendees, idFunction, 2);
    }

    @Override
    public ObservableMap observeAcceptedReservations(ReservationQuery reservationQuery) {
        ActivityDao activityDao = this.bookingDao;
        // Only accepted rows are returned, earliest start first. Two mappings follow, and their
        // order matters because the second one receives the output of the first.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations WHERE component_id = ? AND status = 'accepted' ORDER BY time_start ASC", 1);
        roomSqlQuery.bindLong(1, (long) reservationQuery.componentId);
        String[] strArr = {"booking_reservations"};
        ReservationCallable reservationCallable = new ReservationCallable(activityDao, roomSqlQuery, 1);
        Observable upvotedComponents = RxRoom.createObservable(activityDao.db, true, strArr, reservationCallable);
        BookingStorage$observeAcceptedReservations$1 bookingStorage$observeAcceptedReservations$1 = new BookingStorage$observeAcceptedReservations$1();
        IdFunction domainIdFunction = new IdFunction(14, bookingStorage$observeAcceptedReservations$1);

        ObservableMap map = new ObservableMap(upvotedComponents, domainIdFunction, 2);
        BookingStorage$observeAcceptedReservations$2 bookingStorage$observeAcceptedReservations$2 = new BookingStorage$observeAcceptedReservations$2();
        IdFunction idFunction = new IdFunction(15, bookingStorage$observeAcceptedReservations$2);
        return new ObservableMap(map, idFunction, 2);
    }

    @Override
    public ObservableMap observeAcceptedReservationsFromEvent(ReservationQuery updateVotesParams) {
        ActivityDao activityDao = this.bookingDao;
        // The filter on components.eventId drops every row whose component has no local row. A
        // reservation only appears once its component is stored.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations LEFT JOIN components ON components.component_id = booking_reservations.component_id WHERE components.eventId = ? AND status = 'accepted' ORDER BY time_start ASC", 1);
        roomSqlQuery.bindLong(1, (long) updateVotesParams.eventId);
        // The components table is listed, so an event-wide list re-emits when components change,
        // not only when reservations do.
        String[] strArr = {"booking_reservations", "components"};
        ReservationCallable reservationCallable = new ReservationCallable(activityDao, roomSqlQuery, 0);
        Observable observableObserve = RxRoom.createObservable(activityDao.db, true, strArr, reservationCallable);
        BookingStorage$observeAcceptedReservationsFromEvent$1 bookingStorage$observeAcceptedReservationsFromEvent$1 = new BookingStorage$observeAcceptedReservationsFromEvent$1();
        IdFunction idFunction = new IdFunction(21, bookingStorage$observeAcceptedReservationsFromEvent$1);

        ObservableMap observableMap = new ObservableMap(observableObserve, idFunction, 2);
        return observableMap;
    }
}
