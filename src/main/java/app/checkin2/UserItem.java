/*
 * Wraps a user domain model as a CheckInEventTicketsUpdatePayload variant with value equality on
 * that user. A null user is allowed: it hashes to 0 and equals any other null-user item.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;


import com.quaderel.domain.user.UserDomainModel;

public final class UserItem extends CheckInEventTicketsUpdatePayload {

    public final UserDomainModel user;

    public UserItem(UserDomainModel userDomainModel) {
        this.user = userDomainModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((UserItem) obj).user);
    }

    public int hashCode() {
        UserDomainModel userDomainModel = this.user;
        if (userDomainModel == null) {
            return 0;
        }
        return userDomainModel.hashCode();
    }

    /**
     * Prints as User(user=...), using the user's own toString, or null when no user is held.
     */
    public String toString() {
        return "User(user=" + this.user + ')';
    }
}
