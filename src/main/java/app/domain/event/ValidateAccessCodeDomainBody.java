/*
 * Request body pairing an event id with an access code to check for it; equals, hashCode and
 * toString use both.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

public final class ValidateAccessCodeDomainBody {

    public final String accessCode;
    public final int eventId;

    public ValidateAccessCodeDomainBody(int eventId, String accessCode) {
        // The code string must be non-null; the id is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(accessCode, "accessCode");
        this.eventId = eventId;
        this.accessCode = accessCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidateAccessCodeDomainBody)) {
            return false;
        }
        ValidateAccessCodeDomainBody validateAccessCodeDomainBody = (ValidateAccessCodeDomainBody) obj;
        // Ids are compared first, so a different event returns false before the strings are
        // compared.
        return this.eventId == validateAccessCodeDomainBody.eventId && Intrinsics.areEqual(this.accessCode, validateAccessCodeDomainBody.accessCode);
    }

    public int hashCode() {
        // eventId 4 with a code hashing to 100 gives 100 + 124 = 224.
        return this.accessCode.hashCode() + (this.eventId * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ValidateAccessCodeDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", accessCode=");
        return SharedHelpers.appendAndFinish(builder, this.accessCode, ')');
    }
}
