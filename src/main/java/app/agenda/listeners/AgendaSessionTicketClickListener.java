package app.agenda.listeners;

import android.view.View;

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;

import kotlin.jvm.functions.Function1;

/**
 * Click listener of a session ticket row (the search list: kind 0; the horizontal list's QR
 * button and card: 1, 2; the vertical list's: 3, 4): hands its ticket to the list's listener.
 */
public final class AgendaSessionTicketClickListener implements View.OnClickListener {
    public final Function1<AgendaSessionTicketReservationDomainModel, ?> listener;
    public final AgendaSessionTicketReservationDomainModel ticket;
    public final int kind;

    public AgendaSessionTicketClickListener(Function1 listener, AgendaSessionTicketReservationDomainModel ticket, int kind) {
        this.listener = listener;
        this.ticket = ticket;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.invoke(ticket);
    }
}
