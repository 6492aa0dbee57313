/*
 * Update payload carrying a user model, with value equality on that user so two payloads for equal
 * users match.
 */
package app.checkin;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserState extends CheckInAgendaTicketsUpdatePayload {

    public final UserDomainModel user;

    public UserState(UserDomainModel u) {
        user = u;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof UserState
                && Intrinsics.areEqual(user, ((UserState) other).user);
    }

    @Override
    public int hashCode() {
        int hc = 0;
        // A null user hashes to 0, consistent with areEqual treating two nulls as equal.
        if (user == null) {
            hc = 0;
        } else {
            hc = user.hashCode();
        }
        return hc;
    }

    @Override
    public String toString() {
        return "User(user=" + user + ")";
    }

}
