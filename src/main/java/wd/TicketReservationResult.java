/*
 * Wraps one TicketReservationItem as a SearchResult, so the item's own equals and hashCode decide
 * when two results are the same.
 */
package wd;

import ticketresults.TicketReservationItem;

public final class TicketReservationResult extends SearchResult {
    public final TicketReservationItem ticketReservationSearchResult;

    @Override
    public final String toString() {
        // Labels the value ticketReservationSearchResult in the text, matching the field name
        // rather than the item's type name.
        return "TicketReservationResult(ticketReservationSearchResult=" + this.ticketReservationSearchResult + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketReservationResult)) {
            return false;
        }
        TicketReservationResult ticketReservationResult = (TicketReservationResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ticketReservationSearchResult, ticketReservationResult.ticketReservationSearchResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ticketReservationSearchResult.hashCode();
    }

    /**
     * Refuses a null item with an exception before storing it, so every instance holds a non-null
     * item and hashCode can call it directly.
     */
    public TicketReservationResult(TicketReservationItem ticketReservationSearchResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketReservationSearchResult, "ticketReservationSearchResult");
        this.ticketReservationSearchResult = ticketReservationSearchResult;
    }
}
