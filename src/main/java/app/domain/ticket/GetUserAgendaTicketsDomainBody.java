/*
 * Request body for looking up a user's agenda tickets for one session, given by event, component
 * and session ids plus the user's uuid and hash strings. All five fields take part in equality,
 * hashing and the text form.
 */
package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import android.support.v4.media.SharedHelpers;

public final class GetUserAgendaTicketsDomainBody {

    public final int agendaSessionId;
    public final int componentId;
    public final int eventId;
    public final String userHash;
    public final String userUUID;

    /**
     * Arguments arrive as eventId, userUUID, componentId, userHash, agendaSessionId, which is not
     * the field order, so callers must follow this signature.
     */
    public GetUserAgendaTicketsDomainBody(int eventId, String userUUID, int componentId, String userHash, int agendaSessionId) {
        Intrinsics.checkNotNullParameter(userUUID, "userUUID");
        // Both strings are required, and a null throws before any field is set.
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        this.eventId = eventId;
        this.componentId = componentId;
        this.agendaSessionId = agendaSessionId;
        this.userUUID = userUUID;
        this.userHash = userHash;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetUserAgendaTicketsDomainBody)) {
            return false;
        }
        GetUserAgendaTicketsDomainBody getUserAgendaTicketsDomainBody = (GetUserAgendaTicketsDomainBody) obj;
        return this.eventId == getUserAgendaTicketsDomainBody.eventId && this.componentId == getUserAgendaTicketsDomainBody.componentId && this.agendaSessionId == getUserAgendaTicketsDomainBody.agendaSessionId && Intrinsics.areEqual(this.userUUID, getUserAgendaTicketsDomainBody.userUUID) && Intrinsics.areEqual(this.userHash, getUserAgendaTicketsDomainBody.userHash);
    }

    public int hashCode() {
        // The ids fold as ((eventId*31 + componentId)*31 + agendaSessionId)*31; 1, 2, 3 gives
        // 31806. That value, userUUID and 31 go to SharedHelpers.hashStringInto, and userHash's
        // hash is added to the result.
        return this.userHash.hashCode() + SharedHelpers.hashStringInto(this.userUUID, ((((this.eventId * 31) + this.componentId) * 31) + this.agendaSessionId) * 31, 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("GetUserAgendaTicketsDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        builder.append(this.componentId);
        builder.append(", agendaSessionId=");
        builder.append(this.agendaSessionId);
        builder.append(", userUUID=");
        builder.append(this.userUUID);
        builder.append(", userHash=");
        return SharedHelpers.appendAndFinish(builder, this.userHash, ')');
    }
}
