/*
 * Handles a click on a ticket row by taking the reservation from the row's EventTicketUiModel and
 * handing it to the host, cast to EventTicketsFragment, whose navigateToEventTicket opens it. The
 * host, the model and the type are fixed at construction and read again on each click.
 */
package app.ui.tickets;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;

import eventticket.EventTicketUiModel;
import ticketviews.TicketsHost;

public final class TicketClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch in onClick; every other value takes the default branch.
     */
    public final int type;
    public final TicketsHost hostCallbacks;
    public final EventTicketUiModel model;

    public TicketClickListener(TicketsHost ticketsHost, EventTicketUiModel eventTicketUiModel, int type) {
        this.type = type;
        this.hostCallbacks = ticketsHost;
        this.model = eventTicketUiModel;
    }

    @Override 
    public final void onClick(View view) {
        int type = this.type;
        EventTicketUiModel eventTicketUiModel = this.model;
        TicketsHost ticketsHost = this.hostCallbacks;
        // Both listener kinds open the reservation of the clicked ticket.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(ticketsHost, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(eventTicketUiModel, "$model");
                EventTicketReservationDomainModel eventTicketReservationDomainModel = eventTicketUiModel.reservation;
                // A model whose reservation is null makes the click throw here instead of
                // navigating, and a host that is not an EventTicketsFragment fails at the cast
                // that follows.
                Intrinsics.checkNotNull(eventTicketReservationDomainModel);
                ((EventTicketsFragment) ticketsHost).navigateToEventTicket(eventTicketReservationDomainModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(ticketsHost, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(eventTicketUiModel, "$model");
                EventTicketReservationDomainModel eventTicketReservationDomainModel2 = eventTicketUiModel.reservation;
                Intrinsics.checkNotNull(eventTicketReservationDomainModel2);
                ((EventTicketsFragment) ticketsHost).navigateToEventTicket(eventTicketReservationDomainModel2);
                return;
        }
    }
}
