/*
 * Implements the check-in repository by pairing remote calls with the local Room database for
 * agenda-session tickets and event tickets. Each check-in, check-out and page-load method sends a
 * request through restApi, passes the response to a handler via doOnSuccess, and then maps that
 * same response to the value it emits. Because of this order, the handler finishes before any
 * subscriber sees a result. The two observe methods instead read joined ticket and user rows from
 * Room and re-run the query whenever those tables change. The static converters build a domain
 * model from the first ticket and the first user in an insert model.
 */
package com.quaderel.data.storage.checkin;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import checkinbody.AgendaTicketsPageDomainBody;
import app.domain.ticket.BadgeSortDomainBody;
import app.domain.ticket.CheckInAgendaSessionTicketDomainBody;
import app.domain.ticket.CheckOutAgendaSessionTicketDomainBody;
import app.domain.ticket.CheckOutEventTicketDomainBody;
import app.domain.ticket.TicketReservationDomainBody;

import app.checkin4.AgendaCheckInInsertModel;
import app.checkin4.CheckInEventTicketFullDB;
import app.checkin4.EventCheckInInsertModel;
import app.checkin4.TicketBadgeDataDB;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB;
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB;
import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import app.checkin.database.CheckInAgendaTicketDao;
import app.checkin.database.CheckInEventTicketDao;
import app.checkin.database.ExhibitorContactDao;

import adapters.FunctionAdapter;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import app.database.mapper.RoomQueryCallable;

import remote.RemoteDataSource;

import repository.CheckInRepository;

import io.reactivex.Observable;

public final class CheckInStorage implements CheckInRepository {

    public final RoomDB database;
    public final RemoteDataSource restApi;
    public final CheckInEventTicketDao eventTicketDao;
    public final CheckInAgendaTicketDao agendaTicketDao;
    public final ExhibitorContactDao userDao;

    public CheckInStorage(
        RoomDB database,
        RemoteDataSource restApi,
        CheckInEventTicketDao eventTicketDao,
        CheckInAgendaTicketDao agendaTicketDao,
        ExhibitorContactDao userDao
    ) {
        this.database = database;
        this.restApi = restApi;
        this.eventTicketDao = eventTicketDao;
        this.agendaTicketDao = agendaTicketDao;
        this.userDao = userDao;
    }

    /**
     * Builds the agenda-ticket domain model from only the first ticket and the first user in the
     * response, so any further entries in either list are ignored. The badge and the user are each
     * converted through BookingReservationMapper when present and left null in the result
     * otherwise.
     */
    public static final CheckInAgendaTicketDomainModel toAgendaTicketDomainModel(CheckInStorage storage, AgendaCheckInInsertModel response) {
        CheckInAgendaTicketDB agendaTicket = (CheckInAgendaTicketDB) CollectionsKt.firstOrNull(response.agendaTickets);
        CheckInUserDB user = (CheckInUserDB) CollectionsKt.firstOrNull(response.users);
        int checkInAgendaTicketId = agendaTicket.checkInAgendaTicketId;
        String uuid = agendaTicket.uuid;
        String ticketName = agendaTicket.ticketName;
        TicketBadgeDataDB badge = agendaTicket.badge;
        TicketBadgeDataDomainModel badgeModel = badge != null ? BookingReservationMapper.toTicketBadgeDataDomainModel(badge) : null;
        boolean checkedIn = agendaTicket.checkedIn;
        UserDomainModel userModel = user != null ? BookingReservationMapper.toUserDomainModel(user) : null;
        return new CheckInAgendaTicketDomainModel(checkInAgendaTicketId, uuid, ticketName, badgeModel, checkedIn, userModel);
    }

    /**
     * Uses the same first-ticket, first-user selection as the agenda variant. Here the pair is
     * wrapped in a CheckInEventTicketFullDB and converted by a single mapper call, so that mapper
     * decides how a missing ticket or user is handled.
     */
    public static final CheckInEventTicketDomainModel toEventTicketDomainModel(CheckInStorage storage, EventCheckInInsertModel response) {
        CheckInEventTicketDB eventTicket = (CheckInEventTicketDB) CollectionsKt.firstOrNull(response.eventTickets);
        CheckInUserDB user = (CheckInUserDB) CollectionsKt.firstOrNull(response.users);
        return BookingReservationMapper.toCheckInEventTicketDomainModel(new CheckInEventTicketFullDB(eventTicket, user));
    }

    public final Single checkInAgendaTicket(CheckInAgendaSessionTicketDomainBody body) {
        // restApi must be a RestApiManager, or this cast throws ClassCastException as soon as the
        // method is called, before any Single exists.
        Single request = ((RestApiManager) restApi).checkInAgendaTicketWithReservationToken(body);
        FunctionAdapter onResponse = new FunctionAdapter(22, new CheckInAgendaTicketTransaction(this));
        // doOnSuccess runs the handler before map receives the same response. If the handler
        // throws, the returned Single fails and the mapped value is not emitted.
        Single handled = request.doOnSuccess(onResponse);
        FunctionAdapter mapper = new FunctionAdapter(23, new AgendaTicketInsertModelMapping(this));
        return handled.map(mapper);
    }

    public final Single checkInEventTicketWithReservationToken(TicketReservationDomainBody body) {
        Single request = ((RestApiManager) restApi).checkInEventTicketWithReservationToken(body);
        FunctionAdapter onResponse = new FunctionAdapter(24, new CheckInEventTicketTransaction(this));
        Single handled = request.doOnSuccess(onResponse);
        FunctionAdapter mapper = new FunctionAdapter(25, new EventTicketInsertModelMapping(this));
        return handled.map(mapper);
    }

    public final Single checkOutAgendaTicket(CheckOutAgendaSessionTicketDomainBody body) {
        // Check-out uses the same request, handler and mapper chain as check-in, with its own
        // handler and its own mapping of the response.
        Single request = ((RestApiManager) restApi).checkOutAgendaTicket(body);
        FunctionAdapter onResponse = new FunctionAdapter(2, new CheckOutAgendaTicketTransaction(this));
        Single handled = request.doOnSuccess(onResponse);
        FunctionAdapter mapper = new FunctionAdapter(3, new CheckOutAgendaTicketMapping(this));
        return handled.map(mapper);
    }

    public final Single checkOutEventTicket(CheckOutEventTicketDomainBody body) {
        Single request = ((RestApiManager) restApi).checkOutEventTicket(body);
        FunctionAdapter onResponse = new FunctionAdapter(27, new CheckOutEventTicketTransaction(this));
        Single handled = request.doOnSuccess(onResponse);
        FunctionAdapter mapper = new FunctionAdapter(28, new CheckOutEventTicketMapping(this));
        return handled.map(mapper);
    }

    public final Single loadAgendaTicketsPage(AgendaTicketsPageDomainBody body) {
        Single request = ((RestApiManager) restApi).loadCheckInAgendaTicketsPage(body);
        // The page request body is passed to the handler together with this storage, so the
        // handler has the page parameters alongside the response.
        FunctionAdapter onResponse = new FunctionAdapter(20, new LoadAgendaTicketsPageTransaction(this, body));
        Single handled = request.doOnSuccess(onResponse);
        // The mapper is a shared INSTANCE built with no constructor arguments, so it holds no
        // per-call state, unlike the handler above.
        FunctionAdapter mapper = new FunctionAdapter(21, AgendaTicketsPageInfoMapper.INSTANCE);
        return handled.map(mapper);
    }

    public final Single loadEventTicketsPage(BadgeSortDomainBody body) {
        Single request = ((RestApiManager) restApi).loadCheckInEventTicketsPage(body);
        FunctionAdapter onResponse = new FunctionAdapter(29, new LoadEventTicketsPageTransaction(this, body));
        Single handled = request.doOnSuccess(onResponse);
        FunctionAdapter mapper = new FunctionAdapter(0, EventTicketsPageInfoMapper.INSTANCE);
        return handled.map(mapper);
    }

    public final Observable observeAgendaTickets() {
        CheckInAgendaTicketDao dao = agendaTicketDao;
        // Null last names sort after all named badges, and names compare case-insensitively, with
        // first name as the tie-breaker. For example, last names "smith", NULL and "Adams" come
        // out as Adams, smith, then the NULL row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from check_in_agenda_tickets LEFT JOIN check_in_users ON check_in_users.id = check_in_agenda_tickets.userId ORDER BY CASE WHEN badge_lastName IS NULL THEN 1 ELSE 0 END, badge_lastName COLLATE NOCASE, CASE WHEN badge_firstName IS NULL THEN 1 ELSE 0 END, badge_firstName COLLATE NOCASE",
                0);
        // re-emits whenever one of these tables changes
        String[] tables = {"check_in_agenda_tickets", "check_in_users"};
        RoomQueryCallable callable = new RoomQueryCallable(4, dao, query);
        // The false argument means the callable does not run inside a transaction. RxRoom runs the
        // query when subscribed and again after each invalidation of the listed tables.
        Observable observable = RxRoom.createObservable(dao.database, false, tables, callable);
        // Each emission is the full row list from one query run, converted as a whole to domain
        // models.
        FunctionAdapter mapper = new FunctionAdapter(1, new CheckInAgendaTicketsMapping());
        return observable.map(mapper);
    }

    public final Observable observeEventTickets() {
        CheckInEventTicketDao dao = eventTicketDao;
        // Applies the same NULL-last, case-insensitive name ordering as the agenda query, here to
        // event tickets joined with users.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from check_in_event_tickets LEFT JOIN check_in_users ON check_in_users.id = check_in_event_tickets.userId ORDER BY CASE WHEN badge_lastName IS NULL THEN 1 ELSE 0 END, badge_lastName COLLATE NOCASE, CASE WHEN badge_firstName IS NULL THEN 1 ELSE 0 END, badge_firstName COLLATE NOCASE",
                0);
        // re-emits whenever one of these tables changes
        String[] tables = {"check_in_event_tickets", "check_in_users"};
        RoomQueryCallable callable = new RoomQueryCallable(5, dao, query);
        Observable observable = RxRoom.createObservable(dao.database, false, tables, callable);
        FunctionAdapter mapper = new FunctionAdapter(26, new CheckInEventTicketsMapping());
        return observable.map(mapper);
    }
}
