/*
 * Request body for checking out an agenda-session ticket, given by event, component and session
 * ids and the ticket uuid; all four fields are used by equals, hashCode and toString.
 */
package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

public final class CheckOutAgendaSessionTicketDomainBody {

    public final int agendaSessionId;
    /**
     * The ticket is given only by this uuid; no numeric reservation id is carried.
     */
    public final String agendaTicketUUID;
    public final int componentId;
    public final int eventId;

    public CheckOutAgendaSessionTicketDomainBody(int eventId, int componentId, int agendaSessionId, String agendaTicketUUID) {
        // The uuid is the only reference field and is rejected if null.
        Intrinsics.checkNotNullParameter(agendaTicketUUID, "agendaTicketUUID");
        this.eventId = eventId;
        this.componentId = componentId;
        this.agendaSessionId = agendaSessionId;
        this.agendaTicketUUID = agendaTicketUUID;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckOutAgendaSessionTicketDomainBody)) {
            return false;
        }
        CheckOutAgendaSessionTicketDomainBody checkOutAgendaSessionTicketDomainBody = (CheckOutAgendaSessionTicketDomainBody) obj;
        return this.eventId == checkOutAgendaSessionTicketDomainBody.eventId && this.componentId == checkOutAgendaSessionTicketDomainBody.componentId && this.agendaSessionId == checkOutAgendaSessionTicketDomainBody.agendaSessionId && Intrinsics.areEqual(this.agendaTicketUUID, checkOutAgendaSessionTicketDomainBody.agendaTicketUUID);
    }

    public int hashCode() {
        // With eventId 1, componentId 2 and session 3 the prefix goes 33, 1026, then 31806, and
        // the uuid hash is added to that.
        int result = ((((this.eventId * 31) + this.componentId) * 31) + this.agendaSessionId) * 31;
        return this.agendaTicketUUID.hashCode() + result;
    }

    public String toString() {
        // Fields print in constructor order: event, component, session, then uuid.
        StringBuilder builder = new StringBuilder("CheckOutAgendaSessionTicketDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        builder.append(this.componentId);
        builder.append(", agendaSessionId=");
        builder.append(this.agendaSessionId);
        builder.append(", agendaTicketUUID=");
        return SharedHelpers.appendAndFinish(builder, this.agendaTicketUUID, ')');
    }
}
