/*
 * Immutable pairing of an agenda ticket record with its user, where the ticket is required and the
 * user may be null. equals and hashCode compare the ticket first and then the user, and
 * Intrinsics.areEqual treats two null users as equal.
 */
package app.checkin4;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB;
import com.quaderel.data.database.model.checkin.CheckInUserDB;

public final class CheckInAgendaTicketFullDB {
    public final CheckInAgendaTicketDB agendaTicket;
    public final CheckInUserDB user;

    /**
     * Only the ticket is null-checked, so hashCode can call agendaTicket.hashCode() directly but
     * must guard the user.
     */
    public CheckInAgendaTicketFullDB(CheckInAgendaTicketDB agendaTicket, CheckInUserDB user) {
        Intrinsics.checkNotNullParameter(agendaTicket, "agendaTicket");
        this.agendaTicket = agendaTicket;
        this.user = user;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckInAgendaTicketFullDB)) {
            return false;
        }
        CheckInAgendaTicketFullDB checkInAgendaTicketFullDB = (CheckInAgendaTicketFullDB) object;
        if (!Intrinsics.areEqual(this.agendaTicket, checkInAgendaTicketFullDB.agendaTicket)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, checkInAgendaTicketFullDB.user);
    }

    public final int hashCode() {
        int result = this.agendaTicket.hashCode() * 31;
        CheckInUserDB checkInUserDB = this.user;
        // A missing user contributes 0, so a ticket whose hash is 5 with no user hashes to 5 * 31
        // = 155.
        return result + (checkInUserDB == null ? 0 : checkInUserDB.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckInAgendaTicketFullDB(agendaTicket=");
        sb.append(this.agendaTicket);
        sb.append(", user=");
        return sb.append(this.user).append(')').toString();
    }
}
