/*
 * Forwards a click on a check-in ticket view to a callback, passing the ticket captured at
 * construction. One class serves several click sites: kind picks a branch, but every branch does
 * the same work. Each branch checks that the callback and the ticket are non-null and then invokes
 * the callback with the ticket. The branches differ only in the argument names reported when a
 * null check fails.
 */
package app.checkin2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;

import checkin.CheckInEventTicketViewHolder;

public final class CheckInTicketClickListener implements View.OnClickListener {

    // Selects which of the shared click bodies runs.
    public final int kind;
    /**
     * Receives the ticket on every click; whatever it returns is ignored.
     */
    public final Function1 listener;
    public final CheckInEventTicketDomainModel ticket;

    public CheckInTicketClickListener(Function1 function1, CheckInEventTicketDomainModel checkInEventTicketDomainModel, int kind) {
        this.kind = kind;
        this.listener = function1;
        this.ticket = checkInEventTicketDomainModel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CheckInEventTicketDomainModel checkInEventTicketDomainModel = this.ticket;
        Function1 function1 = this.listener;
        // Kind 0 and any value other than 1 or 2 report the callback as a print-badge listener if
        // it is null, while kinds 1 and 2 report it as a plain listener. A null callback or ticket
        // throws before anything is invoked.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$printBadgeListener");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "$checkInTicket");
                function1.invoke(checkInEventTicketDomainModel);
                return;
            case 1:
                int viewType = CheckInEventTicketViewHolder.viewType;
                Intrinsics.checkNotNullParameter(function1, "$listener");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "$checkInEventTicket");
                function1.invoke(checkInEventTicketDomainModel);
                return;
            case 2:
                int viewType2 = CheckInEventTicketViewHolder.viewType;
                Intrinsics.checkNotNullParameter(function1, "$listener");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "$checkInEventTicket");
                function1.invoke(checkInEventTicketDomainModel);
                return;
            default:
                int viewType3 = CheckInEventTicketViewHolder.viewType;
                Intrinsics.checkNotNullParameter(function1, "$printBadgeListener");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "$checkInEventTicket");
                function1.invoke(checkInEventTicketDomainModel);
                return;
        }
    }
}
