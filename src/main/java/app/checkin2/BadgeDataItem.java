/*
 * Wraps a ticket badge data model as one variant of CheckInEventTicketsUpdatePayload, with value
 * equality so two payloads carrying equal badge data compare equal. The wrapped value may be null,
 * in which case hashCode returns 0.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;


import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel;

public final class BadgeDataItem extends CheckInEventTicketsUpdatePayload {

    public final TicketBadgeDataDomainModel badgeData;

    public BadgeDataItem(TicketBadgeDataDomainModel ticketBadgeDataDomainModel) {
        this.badgeData = ticketBadgeDataDomainModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeDataItem)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two items that both wrap null badge
        // data match each other.
        return Intrinsics.areEqual(this.badgeData, ((BadgeDataItem) obj).badgeData);
    }

    public int hashCode() {
        TicketBadgeDataDomainModel ticketBadgeDataDomainModel = this.badgeData;
        if (ticketBadgeDataDomainModel == null) {
            return 0;
        }
        return ticketBadgeDataDomainModel.hashCode();
    }

    public String toString() {
        return "BadgeData(badgeData=" + this.badgeData + ')';
    }
}
