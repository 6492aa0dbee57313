/*
 * Value object pairing an event id with the list of consents for attending that event; equals,
 * hashCode and toString all use both fields.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import java.util.List;

public final class AttendEventDomainBody {

    public final List consents;
    public final int eventId;

    public AttendEventDomainBody(int eventId, List consents) {
        // Only consents needs a null check because eventId is a primitive; the list is stored by
        // reference, not copied.
        Intrinsics.checkNotNullParameter(consents, "consents");
        this.eventId = eventId;
        this.consents = consents;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendEventDomainBody)) {
            return false;
        }
        AttendEventDomainBody attendEventDomainBody = (AttendEventDomainBody) obj;
        return this.eventId == attendEventDomainBody.eventId && Intrinsics.areEqual(this.consents, attendEventDomainBody.consents);
    }

    public int hashCode() {
        // Example: eventId 2 with an empty consents list gives 62 + 1 = 63, since an empty List
        // hashes to 1.
        return this.consents.hashCode() + (this.eventId * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AttendEventDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", consents=");
        return SharedHelpers.appendAndFinish(builder, this.consents, ')');
    }
}
