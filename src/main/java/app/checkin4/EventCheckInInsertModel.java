/*
 * Immutable value holder for one page of event check-in data: a required user list, an optional
 * event ticket list, a flag for whether more pages follow, and a page number. equals, hashCode and
 * toString each visit the fields in the same order. Models with equal lists, flag and page
 * therefore compare equal and hash alike.
 */
package app.checkin4;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import java.util.List;

public final class EventCheckInInsertModel {
    public final List eventTickets;
    public final int currentPage;
    public final boolean isMore;
    public final List users;

    /**
     * Only users is null-checked. A null eventTickets is accepted, and equals treats two null
     * ticket lists as equal.
     */
    public EventCheckInInsertModel(List users, List eventTickets, boolean isMore, int currentPage) {
        Intrinsics.checkNotNullParameter(users, "users");
        this.users = users;
        this.eventTickets = eventTickets;
        this.isMore = isMore;
        this.currentPage = currentPage;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EventCheckInInsertModel)) {
            return false;
        }
        EventCheckInInsertModel eventCheckInInsertModel = (EventCheckInInsertModel) object;
        if (!Intrinsics.areEqual(this.users, eventCheckInInsertModel.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventTickets, eventCheckInInsertModel.eventTickets)) {
            return false;
        }
        if (this.isMore != eventCheckInInsertModel.isMore) {
            return false;
        }
        return this.currentPage == eventCheckInInsertModel.currentPage;
    }

    public final int hashCode() {
        int result = this.users.hashCode() * 31;
        List list = this.eventTickets;
        int combined = SharedHelpers.hashNullableInto(list, result, 31);
        boolean more = this.isMore;
        // The flag adds 1 when true and 0 when false, and Integer.hashCode returns the page
        // unchanged. For example, a combined value of 7 with isMore false and page 3 gives 7 * 31
        // + 3 = 220.
        return Integer.hashCode(this.currentPage) + ((combined + (more ? 1 : more ? 1 : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EventCheckInInsertModel(users=");
        sb.append(this.users);
        sb.append(", eventTickets=");
        sb.append(this.eventTickets);
        sb.append(", isMore=");
        sb.append(this.isMore);
        sb.append(", currentPage=");
        return SharedHelpers.appendIntAndFinish(sb, this.currentPage, ')');
    }
}
