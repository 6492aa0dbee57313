/*
 * Request body for checking in one ticket reservation at an agenda session: event, component and
 * session ids plus the reservation's id and uuid. All five fields drive equality, hashing and the
 * text form.
 */
package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

public final class CheckInAgendaSessionTicketDomainBody {

    public final int eventId;
    public final int componentId;
    public final int agendaSessionId;
    public final int ticketReservationId;
    public final String ticketReservationUuid;

    public CheckInAgendaSessionTicketDomainBody(int eventId, int componentId, int agendaSessionId, int ticketReservationId, String ticketReservationUuid) {
        // Only the uuid needs a null check; the four ids are primitives.
        Intrinsics.checkNotNullParameter(ticketReservationUuid, "ticketReservationUuid");
        this.eventId = eventId;
        this.componentId = componentId;
        this.agendaSessionId = agendaSessionId;
        this.ticketReservationId = ticketReservationId;
        this.ticketReservationUuid = ticketReservationUuid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInAgendaSessionTicketDomainBody)) {
            return false;
        }
        CheckInAgendaSessionTicketDomainBody checkInAgendaSessionTicketDomainBody = (CheckInAgendaSessionTicketDomainBody) obj;
        // The int ids are compared before the uuid string, so any id mismatch returns false
        // without a string comparison.
        return this.eventId == checkInAgendaSessionTicketDomainBody.eventId && this.componentId == checkInAgendaSessionTicketDomainBody.componentId && this.agendaSessionId == checkInAgendaSessionTicketDomainBody.agendaSessionId && this.ticketReservationId == checkInAgendaSessionTicketDomainBody.ticketReservationId && Intrinsics.areEqual(this.ticketReservationUuid, checkInAgendaSessionTicketDomainBody.ticketReservationUuid);
    }

    public int hashCode() {
        // The ids fold in declaration order, multiplied by 31 after each; ids 1, 2, 3 and 4 give
        // 33, 1026, 31810, then 986110, before the uuid hash is added. Overflow wraps silently and
        // only changes the hash value.
        int result = ((((((this.eventId * 31) + this.componentId) * 31) + this.agendaSessionId) * 31) + this.ticketReservationId) * 31;
        return this.ticketReservationUuid.hashCode() + result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CheckInAgendaSessionTicketDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        builder.append(this.componentId);
        builder.append(", agendaSessionId=");
        builder.append(this.agendaSessionId);
        builder.append(", ticketReservationId=");
        builder.append(this.ticketReservationId);
        builder.append(", ticketReservationUuid=");
        return SharedHelpers.appendAndFinish(builder, this.ticketReservationUuid, ')');
    }
}
