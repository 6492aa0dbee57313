/*
 * Agenda list entry for a meeting, carrying the meeting model plus two optional strings: the
 * current user id and a preformatted time range. Equality and hash use all three fields, so the
 * same meeting with a different user or time text counts as a different entry.
 */
package o8;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

public final class PelraVanMeetingItem extends AgendaItem {

    public final PelraVanMeetingDomainModel pelraVanMeeting;
    public final String currentUserId;
    public final String formattedTimeRange;

    public PelraVanMeetingItem(PelraVanMeetingDomainModel pelraVanMeeting, String currentUserId, String formattedTimeRange) {
        // Only the meeting is checked for null; both strings may be null, and equals and hashCode
        // handle that case.
        Intrinsics.checkNotNullParameter(pelraVanMeeting, "pelraVanMeeting");
        this.pelraVanMeeting = pelraVanMeeting;
        this.currentUserId = currentUserId;
        this.formattedTimeRange = formattedTimeRange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PelraVanMeetingItem)) return false;

        PelraVanMeetingItem toCompare = (PelraVanMeetingItem) other;

        if (!Intrinsics.areEqual(this.pelraVanMeeting, toCompare.pelraVanMeeting))
            return false;

        if (!Intrinsics.areEqual(this.currentUserId, toCompare.currentUserId)) return false;

        if (!Intrinsics.areEqual(this.formattedTimeRange, toCompare.formattedTimeRange)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.pelraVanMeeting.hashCode();
        // A null string contributes 0, so for a meeting hash h with both strings null the result
        // is 31 * 31 * h, that is 961 * h.
        result = 31 * result + (this.currentUserId == null ? 0 : this.currentUserId.hashCode());
        result = 31 * result + (this.formattedTimeRange == null ? 0 : this.formattedTimeRange.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PelraVanMeeting(pelraVanMeeting=" + this.pelraVanMeeting +
                ", currentUserId=" + this.currentUserId + ", formattedTimeRange=" +
                this.formattedTimeRange + ')';
    }
}
