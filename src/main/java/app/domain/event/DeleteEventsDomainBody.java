/*
 * Wraps the list of ids to delete, comparing and hashing by the list's contents.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import java.util.List;

public final class DeleteEventsDomainBody {

    public final List idsToDelete;

    public DeleteEventsDomainBody(List idsToDelete) {
        // There is no null check, so a null list is accepted; equals still works through areEqual,
        // but hashCode then throws NullPointerException.
        this.idsToDelete = idsToDelete;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteEventsDomainBody)) {
            return false;
        }
        return Intrinsics.areEqual(this.idsToDelete, ((DeleteEventsDomainBody) obj).idsToDelete);
    }

    public int hashCode() {
        return this.idsToDelete.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DeleteEventsDomainBody(idsToDelete=");
        return SharedHelpers.appendAndFinish(builder, this.idsToDelete, ')');
    }
}
