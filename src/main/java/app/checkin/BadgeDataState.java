/*
 * Update payload carrying a ticket's badge data, compared by value so two payloads with equal
 * badge data count as the same update.
 */
package app.checkin;

import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeDataState extends CheckInAgendaTicketsUpdatePayload {

    public final TicketBadgeDataDomainModel badgeData;

    public BadgeDataState(TicketBadgeDataDomainModel ticketBadgeData) {
        this.badgeData = ticketBadgeData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeDataState)) {
            return false;
        }
        BadgeDataState o = (BadgeDataState) other;
        // areEqual treats two null badgeData values as equal.
        if (!Intrinsics.areEqual(badgeData, o.badgeData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hc = 0;
        // A null badgeData hashes to 0, matching equals for the null case.
        if (badgeData == null) {
            hc = 0;
        } else {
            hc = badgeData.hashCode();
        }
        return hc;
    }

    @Override
    public String toString() {
        return "BadgeData(badgeData=" + badgeData + ")";
    }
}
