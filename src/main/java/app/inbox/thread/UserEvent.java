/*
 * Immutable update payload that holds one non-null user. Equality and hash are passed on to
 * UserDomainModel's own equals and hashCode, so two payloads match exactly when those methods say
 * the users match.
 */
package app.inbox.thread;

import kotlin.jvm.internal.Intrinsics;


import com.quaderel.domain.user.UserDomainModel;

public final class UserEvent extends InboxMessageUpdatePayload {

    public final UserDomainModel user;

    public UserEvent(UserDomainModel userDomainModel) {
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        this.user = userDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserEvent)) {
            return false;
        }
        UserEvent userEvent = (UserEvent) obj;
        if (!Intrinsics.areEqual(this.user, userEvent.user)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "User(user=" + this.user + ")";
    }
}
