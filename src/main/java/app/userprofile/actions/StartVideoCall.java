/*
 * User-profile action naming the caller and callee UUIDs, with value equality over both strings.
 */
package app.userprofile.actions;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class StartVideoCall extends UserProfileAction {

    public final String fromUserUuid;
    public final String toUserUuid;

    public StartVideoCall(String fromUserUuid, String toUserUuid) {
        this.fromUserUuid = fromUserUuid;
        this.toUserUuid = toUserUuid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartVideoCall)) {
            return false;
        }
        StartVideoCall startVideoCall = (StartVideoCall) other;
        // Both fields must match, and areEqual also accepts a null on both sides.
        if (!Intrinsics.areEqual(this.fromUserUuid, startVideoCall.fromUserUuid)) {
            return false;
        }
        return Intrinsics.areEqual(this.toUserUuid, startVideoCall.toUserUuid);
    }

    public int hashCode() {
        // The caller's hash is weighted by 31, so swapping the two UUIDs usually changes the hash:
        // from "a" (97) to "b" (98) gives 97*31+98 = 3105, while from "b" to "a" gives 3135.
        return this.toUserUuid.hashCode() + (this.fromUserUuid.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("StartVideoCall(fromUserUuid=");
        builder.append(this.fromUserUuid);
        builder.append(", toUserUuid=");
        return SharedHelpers.appendAndFinish(builder, this.toUserUuid, ')');
    }
}
