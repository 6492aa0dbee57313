/*
 * Value holder joining one meeting row with two user lists, toUser and fromUser. The meeting must
 * be non-null, while the lists are stored unchecked. equals, hashCode and toString all work over
 * these three fields in the same order.
 */
package ixlebex;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

public final class PelraVanMeetingWithUsersDB {

    public final PelraVanMeetingDB meeting;
    public final List toUser;
    public final List fromUser;

    public PelraVanMeetingWithUsersDB(PelraVanMeetingDB meeting,
                                              List toUser, List fromUser) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        this.meeting = meeting;
        this.toUser = toUser;
        this.fromUser = fromUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PelraVanMeetingWithUsersDB)) {
            return false;
        } else {
            PelraVanMeetingWithUsersDB other = (PelraVanMeetingWithUsersDB) obj;
            if (!Intrinsics.areEqual(this.meeting, other.meeting)) {
                return false;
            } else if (!Intrinsics.areEqual(this.toUser, other.toUser)) {
                return false;
            } else return Intrinsics.areEqual(this.fromUser, other.fromUser);
        }
    }

    /**
     * Starts from 31 times the meeting's hash, folds in toUser through
     * SharedHelpers.hashNullableInto with 31, then adds fromUser's hash, so fromUser must be
     * non-null.
     */
    @Override
    public final int hashCode() {
        return SharedHelpers.hashNullableInto(this.toUser,
            this.meeting.hashCode() * 31, 31) + this.fromUser.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanMeetingWithUsersDB(meeting=" + this.meeting + ", toUser=" + this.toUser + ", fromUser=" + this.fromUser + ')';
    }
}
