package com.quaderel.data.storage.checkin;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import cache.EventBadgeCache;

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

import io.reactivex.internal.operators.single.c_2;

import kotlin.collections.e_2;

import mapping.SyncFunctionWrapper;

import app.database.mapper.RoomQueryCallable;

import remote.RemoteDataSource;

import repository.UserProfileListener;

import rx.Observable;

import rxobservable.ObservableMap;

import rxsingle.ReactiveSingleMap;

/**
 * Check-in data access: load and check-in methods chain a REST call, a response handler bound to
 * this storage and a mapper. Observe methods watch joined Room queries of tickets and users.
 */
public final class CheckInStorage implements UserProfileListener {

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
     * Builds the domain model from the agenda ticket and user taken from the insert model. Badge
     * and user are optional: when either is null, its domain field is null too.
     */
    public static final CheckInAgendaTicketDomainModel toAgendaTicketDomainModel(CheckInStorage storage, AgendaCheckInInsertModel response) {
        CheckInAgendaTicketDB agendaTicket = e_2.L(response.agendaTickets);
        CheckInUserDB user = e_2.L(response.users);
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
     * Pairs the ticket with its user in a CheckInEventTicketFullDB, so BookingReservationMapper
     * maps both in one call.
     */
    public static final CheckInEventTicketDomainModel toEventTicketDomainModel(CheckInStorage storage, EventCheckInInsertModel response) {
        CheckInEventTicketDB eventTicket = e_2.L(response.eventTickets);
        CheckInUserDB user = e_2.L(response.users);
        return BookingReservationMapper.toCheckInEventTicketDomainModel(new CheckInEventTicketFullDB(eventTicket, user));
    }

    public final c_2 checkInAgendaTicket(CheckInAgendaSessionTicketDomainBody body) {
        // restApi must be a RestApiManager, or this cast throws ClassCastException. The same rule
        // holds for every load and check-in method here.
        c_2 request = ((RestApiManager) restApi).checkInAgendaTicketWithReservationToken(body);
        // Order matters: the handler sees the raw response, and the mapper below sees only what
        // the handler's step yields.
        SyncFunctionWrapper onResponse = new SyncFunctionWrapper(22, new CheckInStorage$checkInAgendaTicket$1(this));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        SyncFunctionWrapper mapper = new SyncFunctionWrapper(23, new CheckInStorage$checkInAgendaTicket$2(this));
        return new c_2(handled, mapper, 2);
    }

    public final c_2 checkInEventTicketWithReservationToken(TicketReservationDomainBody body) {
        c_2 request = ((RestApiManager) restApi).checkInEventTicketWithReservationToken(body);
        SyncFunctionWrapper onResponse = new SyncFunctionWrapper(24, new CheckInStorage$checkInEventTicketWithReservationToken$1(this));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        SyncFunctionWrapper mapper = new SyncFunctionWrapper(25, new CheckInStorage$checkInEventTicketWithReservationToken$2(this));
        return new c_2(handled, mapper, 2);
    }

    public final c_2 checkOutAgendaTicket(CheckOutAgendaSessionTicketDomainBody body) {
        c_2 request = ((RestApiManager) restApi).checkOutAgendaTicket(body);
        FunctionAdapter onResponse = new FunctionAdapter(2, new CheckInStorage$checkOutAgendaTicket$1(this));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        FunctionAdapter mapper = new FunctionAdapter(3, new CheckInStorage$checkOutAgendaTicket$2(this));
        return new c_2(handled, mapper, 2);
    }

    public final c_2 checkOutEventTicket(CheckOutEventTicketDomainBody body) {
        c_2 request = ((RestApiManager) restApi).checkOutEventTicket(body);
        SyncFunctionWrapper onResponse = new SyncFunctionWrapper(27, new CheckInStorage$checkOutEventTicket$1(this));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        SyncFunctionWrapper mapper = new SyncFunctionWrapper(28, new CheckInStorage$checkOutEventTicket$2(this));
        return new c_2(handled, mapper, 2);
    }

    public final c_2 loadAgendaTicketsPage(AgendaTicketsPageDomainBody body) {
        c_2 request = ((RestApiManager) restApi).loadCheckInAgendaTicketsPage(body);
        // The handler also gets the page request body, so it works with the same paging values
        // that were sent.
        SyncFunctionWrapper onResponse = new SyncFunctionWrapper(20, new CheckInStorage$loadAgendaTicketsPage$1(this, body));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        // This mapper is one shared instance that holds no reference to this storage, unlike the
        // check-in mappers.
        SyncFunctionWrapper mapper = new SyncFunctionWrapper(21, CheckInStorage$loadAgendaTicketsPage$2.INSTANCE);
        return new c_2(handled, mapper, 2);
    }

    public final c_2 loadEventTicketsPage(BadgeSortDomainBody body) {
        c_2 request = ((RestApiManager) restApi).loadCheckInEventTicketsPage(body);
        SyncFunctionWrapper onResponse = new SyncFunctionWrapper(29, new CheckInStorage$loadEventTicketsPage$1(this, body));
        ReactiveSingleMap handled = new ReactiveSingleMap(request, onResponse, 3);
        FunctionAdapter mapper = new FunctionAdapter(0, CheckInStorage$loadEventTicketsPage$2.INSTANCE);
        return new c_2(handled, mapper, 2);
    }

    public final ObservableMap observeAgendaTickets() {
        CheckInAgendaTicketDao dao = agendaTicketDao;
        // Tickets with a badge last name sort first, case-insensitively, and those without it sort
        // after them. First name breaks ties the same way. Example: "adams", "Baker" and null sort
        // as adams, Baker, null. BINARY collation would put "Baker" before "adams", and SQLite
        // puts NULL first in ascending order. The LEFT JOIN keeps tickets that have no matching
        // user, with null user columns. The 0 is the number of bound arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from check_in_agenda_tickets LEFT JOIN check_in_users ON check_in_users.id = check_in_agenda_tickets.userId ORDER BY CASE WHEN badge_lastName IS NULL THEN 1 ELSE 0 END, badge_lastName COLLATE NOCASE, CASE WHEN badge_firstName IS NULL THEN 1 ELSE 0 END, badge_firstName COLLATE NOCASE",
                0);
        // re-emits whenever one of these tables changes
        String[] tables = {"check_in_agenda_tickets", "check_in_users"};
        RoomQueryCallable callable = new RoomQueryCallable(4, dao, query);
        // false runs the query outside a transaction.
        Observable observable = RxRoom.createObservable(dao.db, false, tables, callable);
        FunctionAdapter mapper = new FunctionAdapter(1, new CheckInStorage$observeAgendaTickets$1());
        return new ObservableMap(observable, mapper, 2);
    }

    public final ObservableMap observeEventTickets() {
        CheckInEventTicketDao dao = eventTicketDao;
        // Same null-last, case-insensitive ordering and LEFT JOIN rules as observeAgendaTickets,
        // applied to event tickets.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from check_in_event_tickets LEFT JOIN check_in_users ON check_in_users.id = check_in_event_tickets.userId ORDER BY CASE WHEN badge_lastName IS NULL THEN 1 ELSE 0 END, badge_lastName COLLATE NOCASE, CASE WHEN badge_firstName IS NULL THEN 1 ELSE 0 END, badge_firstName COLLATE NOCASE",
                0);
        // re-emits whenever one of these tables changes
        String[] tables = {"check_in_event_tickets", "check_in_users"};
        RoomQueryCallable callable = new RoomQueryCallable(5, dao, query);
        Observable observable = RxRoom.createObservable(dao.db, false, tables, callable);
        SyncFunctionWrapper mapper = new SyncFunctionWrapper(26, new CheckInStorage$observeEventTickets$1());
        return new ObservableMap(observable, mapper, 2);
    }
}
