/*
 * Immutable pairing of an event ticket record with its user, where the ticket is required and the
 * user may be null. equals and hashCode check the ticket first and then the user, and two null
 * users count as equal.
 */
package app.checkin4;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.checkin.CheckInEventTicketDB;
import com.quaderel.data.database.model.checkin.CheckInUserDB;

public final class CheckInEventTicketFullDB {
    public final CheckInEventTicketDB eventTicket;
    public final CheckInUserDB user;

    /**
     * Only the ticket is null-checked, so hashCode calls eventTicket.hashCode() directly but
     * guards the user.
     */
    public CheckInEventTicketFullDB(CheckInEventTicketDB eventTicket, CheckInUserDB user) {
        Intrinsics.checkNotNullParameter(eventTicket, "eventTicket");
        this.eventTicket = eventTicket;
        this.user = user;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckInEventTicketFullDB)) {
            return false;
        }
        CheckInEventTicketFullDB checkInEventTicketFullDB = (CheckInEventTicketFullDB) object;
        if (!Intrinsics.areEqual(this.eventTicket, checkInEventTicketFullDB.eventTicket)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, checkInEventTicketFullDB.user);
    }

    public final int hashCode() {
        int result = this.eventTicket.hashCode() * 31;
        CheckInUserDB checkInUserDB = this.user;
        // A missing user adds 0, so a ticket hash of 4 with no user gives 4 * 31 = 124.
        return result + (checkInUserDB == null ? 0 : checkInUserDB.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckInEventTicketFullDB(eventTicket=");
        sb.append(this.eventTicket);
        sb.append(", user=");
        return sb.append(this.user).append(')').toString();
    }
}
