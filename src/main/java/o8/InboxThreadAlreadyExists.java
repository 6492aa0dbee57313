/*
 * Schedule action pairing a user with an inbox thread. Equality and hash combine both fields, user
 * first, so two actions match only when both the user and the thread are equal.
 */
package o8;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.user.UserDomainModel;

import inbox.InboxThreadDomainModel;

public final class InboxThreadAlreadyExists extends MyScheduleAction {
    public final UserDomainModel user;
    public final InboxThreadDomainModel thread;

    /**
     * The parameters come in the order thread then user, which differs from the field order and
     * from toString.
     */
    public InboxThreadAlreadyExists(InboxThreadDomainModel thread, UserDomainModel user) {
        super();
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.thread = thread;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxThreadAlreadyExists)) return false;

        InboxThreadAlreadyExists toCompare = (InboxThreadAlreadyExists) other;

        if (!Intrinsics.areEqual(this.user, toCompare.user)) return false;
        if (!Intrinsics.areEqual(this.thread, toCompare.thread)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.user.hashCode();
        // Standard 31-multiplier combination: hash = 31 * user hash + thread hash.
        result = 31 * result + this.thread.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InboxThreadAlreadyExists(user=" + this.user + ", thread=" + this.thread + ')';
    }
}
