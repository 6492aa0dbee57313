package repository;

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;

import eventticket.EventTicketUiModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's tickets as stored on the device. TicketStorage implements it (its
 * observeAgendaSessionTicketReservations / observeEventTicketReservations); the ticket use cases
 * hold it.
 */
public interface TicketRepository {

    /** The user's agenda session ticket reservations, again on every change. */
    Observable<List<AgendaSessionTicketReservationDomainModel>> observeAgendaSessionTicketReservations();

    /** The user's event tickets, again on every change. */
    Observable<List<EventTicketUiModel>> observeEventTicketReservations();
}
