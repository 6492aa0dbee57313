/*
 * Click handler that hands its stored check-in agenda ticket to its stored one-argument listener.
 * Every mode makes the same call. Modes differ only in the parameter names used in the null-check
 * messages, and any value above 2 takes the default branch.
 */
package app.checkin;

import android.view.View;

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInTicketClickListener implements View.OnClickListener {

    public final int mode;

    public final Function1 listener;

    public final CheckInAgendaTicketDomainModel ticket;

    /**
     * Nothing is checked here, so a null listener or ticket fails only when the view is clicked,
     * inside the matching null check.
     */
    public CheckInTicketClickListener(Function1 printBadgeListener,
                                      CheckInAgendaTicketDomainModel checkInTicket, int mode) {
        this.mode = mode;
        this.listener = printBadgeListener;
        this.ticket = checkInTicket;
    }

    @Override
    public void onClick(View view) {
        // Example: mode 1 with listener L and ticket T runs L.invoke(T), exactly like mode 0.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$printBadgeListener");
                Intrinsics.checkNotNullParameter(ticket, "$checkInTicket");
                listener.invoke(ticket);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(ticket, "$checkInAgendaTicket");
                listener.invoke(ticket);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(ticket, "$checkInAgendaTicket");
                listener.invoke(ticket);
                break;
            default:
                Intrinsics.checkNotNullParameter(listener, "$printBadgeListener");
                Intrinsics.checkNotNullParameter(ticket, "$checkInAgendaTicket");
                listener.invoke(ticket);
                break;
        }
    }
}
