/*
 * Schedule action carrying only the user for whom no inbox thread was found; equality and hash
 * follow that user.
 */
package o8;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.user.UserDomainModel;

public final class InboxThreadDoesNotExist extends MyScheduleAction {
    public final UserDomainModel user;

    public InboxThreadDoesNotExist(UserDomainModel user) {
        // A null user is rejected here, which keeps hashCode free of a null check.
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxThreadDoesNotExist)) return false;

        InboxThreadDoesNotExist toCompare = (InboxThreadDoesNotExist) other;

        if (!Intrinsics.areEqual(this.user, toCompare.user)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public String toString() {
        return "InboxThreadDoesNotExist(user=" + this.user + ')';
    }
}
