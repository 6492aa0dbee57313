/*
 * User-profile action carrying an existing inbox thread; equality, hash and text form all derive
 * from that thread alone.
 */
package app.userprofile.actions;

import inbox.InboxThreadDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class InboxThreadAlreadyExists extends UserProfileAction {

    public final InboxThreadDomainModel thread;

    public InboxThreadAlreadyExists(InboxThreadDomainModel thread) {
        this.thread = thread;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InboxThreadAlreadyExists)) {
            return false;
        }
        // Intrinsics.areEqual treats two null threads as equal and otherwise defers to the
        // thread's own equals.
        return Intrinsics.areEqual(this.thread, ((InboxThreadAlreadyExists) other).thread);
    }

    public int hashCode() {
        return this.thread.hashCode();
    }

    public String toString() {
        return "InboxThreadAlreadyExists(thread=" + this.thread + ")";
    }
}
