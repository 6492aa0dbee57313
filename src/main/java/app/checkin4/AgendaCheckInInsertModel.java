/*
 * Immutable value holder for one page of agenda check-in data: a required list of users, an
 * optional list of agenda tickets, a flag for whether more pages follow, and a page number.
 * equals, hashCode and toString all walk the four fields in the same order. Two models built from
 * equal lists, the same flag and the same page therefore compare equal and hash alike.
 */
package app.checkin4;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import java.util.List;

public final class AgendaCheckInInsertModel {
    public final List agendaTickets;
    public final int currentPage;
    public final boolean isMore;
    public final List users;

    /**
     * Only users is checked for null. A null agendaTickets is accepted, and equals treats two null
     * ticket lists as equal through Intrinsics.areEqual.
     */
    public AgendaCheckInInsertModel(List users, List agendaTickets, boolean isMore, int currentPage) {
        Intrinsics.checkNotNullParameter(users, "users");
        this.users = users;
        this.agendaTickets = agendaTickets;
        this.isMore = isMore;
        this.currentPage = currentPage;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AgendaCheckInInsertModel)) {
            return false;
        }
        AgendaCheckInInsertModel agendaCheckInInsertModel = (AgendaCheckInInsertModel) object;
        if (!Intrinsics.areEqual(this.users, agendaCheckInInsertModel.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agendaTickets, agendaCheckInInsertModel.agendaTickets)) {
            return false;
        }
        if (this.isMore != agendaCheckInInsertModel.isMore) {
            return false;
        }
        return this.currentPage == agendaCheckInInsertModel.currentPage;
    }

    public final int hashCode() {
        int result = this.users.hashCode() * 31;
        List list = this.agendaTickets;
        int combined = SharedHelpers.hashNullableInto(list, result, 31);
        boolean more = this.isMore;
        // The nested conditional gives 1 for true and 0 for false, and Integer.hashCode returns
        // the page itself. For example, a combined value of 10 with isMore true and page 2 gives
        // (10 + 1) * 31 + 2 = 343.
        return Integer.hashCode(this.currentPage) + ((combined + (more ? 1 : more ? 1 : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AgendaCheckInInsertModel(users=");
        sb.append(this.users);
        sb.append(", agendaTickets=");
        sb.append(this.agendaTickets);
        sb.append(", isMore=");
        sb.append(this.isMore);
        sb.append(", currentPage=");
        return SharedHelpers.appendIntAndFinish(sb, this.currentPage, ')');
    }
}
