/*
 * Schedule action asking to reschedule a meeting, bundling the meeting with a component model and
 * a user. All three are required, and all three take part in equality and hashing in the order
 * component, meeting, user.
 */
package o8;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.user.UserDomainModel;

public final class ReschedulePelraVanMeeting extends MyScheduleAction {

    public final ComponentDomainModel component;
    public final PelraVanMeetingDomainModel meeting;
    public final UserDomainModel user;

    public ReschedulePelraVanMeeting(ComponentDomainModel component, PelraVanMeetingDomainModel meeting, UserDomainModel user) {
        // All three checks run before any field is set, so a null argument throws before the
        // action is built.
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        Intrinsics.checkNotNullParameter(user, "user");
        this.component = component;
        this.meeting = meeting;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReschedulePelraVanMeeting)) return false;

        ReschedulePelraVanMeeting toCompare = (ReschedulePelraVanMeeting) other;

        if (!Intrinsics.areEqual(this.component, toCompare.component)) return false;

        if (!Intrinsics.areEqual(this.meeting, toCompare.meeting)) return false;

        if (!Intrinsics.areEqual(this.user, toCompare.user)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in declaration order, giving 961 * c + 31 * m + u, where c, m
        // and u are the three field hashes.
        int result = this.component.hashCode();
        result = 31 * result + this.meeting.hashCode();
        result = 31 * result + this.user.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text lists the fields in the same order as hashing.
        return "ReschedulePelraVanMeeting(component=" + this.component + ", meeting=" +
                this.meeting + ", user=" + this.user + ')';
    }
}
