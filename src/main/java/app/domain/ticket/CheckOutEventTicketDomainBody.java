/*
 * Request body for checking out an event-level ticket by event id and ticket uuid; equality,
 * hashing and the text form use both.
 */
package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

public final class CheckOutEventTicketDomainBody {

    public final int eventId;
    public final String eventTicketUUID;

    public CheckOutEventTicketDomainBody(int eventId, String eventTicketUUID) {
        // A null uuid is rejected here, so hashCode can dereference it.
        Intrinsics.checkNotNullParameter(eventTicketUUID, "eventTicketUUID");
        this.eventId = eventId;
        this.eventTicketUUID = eventTicketUUID;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckOutEventTicketDomainBody)) {
            return false;
        }
        CheckOutEventTicketDomainBody checkOutEventTicketDomainBody = (CheckOutEventTicketDomainBody) obj;
        return this.eventId == checkOutEventTicketDomainBody.eventId && Intrinsics.areEqual(this.eventTicketUUID, checkOutEventTicketDomainBody.eventTicketUUID);
    }

    public int hashCode() {
        // eventId 2 adds 62 to the uuid hash, so two bodies with the same uuid differ by 31 times
        // the difference of their ids.
        return this.eventTicketUUID.hashCode() + (this.eventId * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CheckOutEventTicketDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", eventTicketUUID=");
        return SharedHelpers.appendAndFinish(builder, this.eventTicketUUID, ')');
    }
}
