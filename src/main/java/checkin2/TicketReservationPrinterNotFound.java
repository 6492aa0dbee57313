/*
 * A check-in state that carries the ticket and user for which no reservation printer was found.
 * Equality and hashing depend only on that ticket.
 */
package checkin2;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;

public final class TicketReservationPrinterNotFound extends CheckInState
{
    public final CheckInEventTicketDomainModel ticketWithUser;

    public TicketReservationPrinterNotFound(CheckInEventTicketDomainModel ticketWithUser)
    {
        super();
        // Null is rejected here, so hashCode below cannot fail on a null ticket.
        Intrinsics.checkNotNullParameter(ticketWithUser, "ticketWithUser");
        this.ticketWithUser = ticketWithUser;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof TicketReservationPrinterNotFound))
        {
            return false;
        }
        else
        {
            TicketReservationPrinterNotFound that = (TicketReservationPrinterNotFound) other;
            // Equality uses the ticket model's own equals through the null-safe
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.ticketWithUser, that.ticketWithUser))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    @Override
    public final int hashCode()
    {
        return this.ticketWithUser.hashCode();
    }

    @Override
    public final String toString()
    {
        // The printed prefix differs from the class name, so search logs for this text rather than
        // the type name.
        StringBuilder builder = new StringBuilder("EventTicketReservationPrinterNotFound(ticketWithUser=");
        builder.append(this.ticketWithUser);
        builder.append(')');
        return builder.toString();
    }
}
