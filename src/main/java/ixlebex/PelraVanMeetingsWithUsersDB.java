/*
 * Value holder pairing a list of meetings with a list of users, compared, hashed and printed field
 * by field.
 */
package ixlebex;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PelraVanMeetingsWithUsersDB {

    public final List meetings;
    public final List users;

    /**
     * Takes ArrayLists but exposes them as List, storing them as passed without null checks.
     */
    public PelraVanMeetingsWithUsersDB(ArrayList meetings, ArrayList users) {
        this.meetings = meetings;
        this.users = users;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PelraVanMeetingsWithUsersDB)) {
            return false;
        } else {
            PelraVanMeetingsWithUsersDB other = (PelraVanMeetingsWithUsersDB) obj;
            if (!Intrinsics.areEqual(this.meetings, other.meetings)) {
                return false;
            } else return Intrinsics.areEqual(this.users, other.users);
        }
    }

    /**
     * Computes 31 times the meetings' hash plus the users' hash, so both lists must be non-null;
     * hashes of 1 and 4 give 35.
     */
    @Override
    public final int hashCode() {
        return this.meetings.hashCode() * 31 + this.users.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanMeetingsWithUsersDB(meetings=" + this.meetings + ", users=" + this.users + ')';
    }
}
