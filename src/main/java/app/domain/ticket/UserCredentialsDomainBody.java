/*
 * Request body carrying a user's uuid and hash for an event; both must be non-null, and instances
 * compare by identity.
 */
package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class UserCredentialsDomainBody extends EventIdBaseDomainBody {

    public final String userHash;
    public final String userUUID;

    public UserCredentialsDomainBody(int eventId, String userUUID, String userHash) {
        super(eventId);
        Intrinsics.checkNotNullParameter(userUUID, "userUUID");
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        this.userUUID = userUUID;
        this.userHash = userHash;
    }
}
