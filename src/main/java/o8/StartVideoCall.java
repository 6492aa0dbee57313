/*
 * Schedule action naming the calling and the called user by the strings fromUserUuid and
 * toUserUuid; both are required and both decide equality.
 */
package o8;

import kotlin.jvm.internal.Intrinsics;

public final class StartVideoCall extends MyScheduleAction {
    public final String fromUserUuid;
    public final String toUserUuid;

    public StartVideoCall(String fromUserUuid, String toUserUuid) {
        // Both ids are checked before either is stored, and a null in either one throws.
        Intrinsics.checkNotNullParameter(fromUserUuid, "fromUserUuid");
        Intrinsics.checkNotNullParameter(toUserUuid, "toUserUuid");
        this.fromUserUuid = fromUserUuid;
        this.toUserUuid = toUserUuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StartVideoCall)) return false;

        StartVideoCall toCompare = (StartVideoCall) other;

        if (!Intrinsics.areEqual(this.fromUserUuid, toCompare.fromUserUuid)) return false;
        // Order matters: swapping caller and callee gives an action that is not equal to the
        // first.
        if (!Intrinsics.areEqual(this.toUserUuid, toCompare.toUserUuid)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.fromUserUuid.hashCode();
        // The hash is 31 * from hash + to hash, so swapped ids usually hash differently too.
        result = 31 * result + this.toUserUuid.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "StartVideoCall(fromUserUuid=" + this.fromUserUuid + ", toUserUuid=" +
                this.toUserUuid + ')';
    }
}
