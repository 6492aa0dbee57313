/*
 * Single click handler shared by several widgets. The mode picks the action, and the three untyped
 * slots are cast to what that action needs, so the wrong types for a mode throw ClassCastException
 * on the first click. Modes 0 and 1 ask a check-in row's listener to flip its checked state, mode
 * 2 routes a meeting tap by whether the current user is the inviter, and any other mode removes a
 * tag from its group.
 */
package app.checkin;

import android.view.View;

import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.common.ITag;

import pelravan.PelraVanHostCallbacks;

import app.checkin2.CheckInUserViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public final int mode;

    public ActionClickListener(Object primary, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                Function2 l = (Function2) primary;
                CheckInAgendaTicketDomainModel ticket = (CheckInAgendaTicketDomainModel) secondary;
                CheckInViewHolder holder = (CheckInViewHolder) tertiary;
                Intrinsics.checkNotNullParameter(l, "$onCheckedChangeListener");
                Intrinsics.checkNotNullParameter(ticket, "$checkInTicket");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Passes the requested new state, not the current one: holder.checked true sends
                // (ticket, false). This line does not change holder.checked.
                l.invoke(ticket, !holder.checked);
                break;
            case 1:
                Function2 sl = (Function2) primary;
                CheckInEventTicketDomainModel t = (CheckInEventTicketDomainModel) secondary;
                CheckInUserViewHolder h = (CheckInUserViewHolder) tertiary;
                Intrinsics.checkNotNullParameter(sl, "$onCheckedChangeListener");
                Intrinsics.checkNotNullParameter(t, "$checkInTicket");
                Intrinsics.checkNotNullParameter(h, "this$0");
                // Same toggle as mode 0, but it reads the user row holder's isChecked flag.
                sl.invoke(t, !h.isChecked);
                break;
            case 2:
                ActionClickListener.onMeetingClicked((PelraVanMeetingDomainModel) primary,
                        (String) secondary,
                        (PelraVanHostCallbacks) tertiary);
                break;
            default:
                ActionClickListener.onRemoveTagClicked((Function1) primary,
                        (MeetingTagGroup) secondary, (ITag) tertiary, view);
                break;
        }
    }

    private static void onRemoveTagClicked(Function1 listener, MeetingTagGroup meetingTagGroup, ITag tag,
                                           View view) {
        Function1 l = listener;
        MeetingTagGroup mtg = meetingTagGroup;
        ITag t = tag;
        Intrinsics.checkNotNullParameter(mtg, "this$0");
        Intrinsics.checkNotNullParameter(t, "$tag");
        // The callback is optional and runs before removal, so it still sees the tag in the
        // group's tag list.
        if (l != null) {
            l.invoke(t);
        }
        mtg.getTags().remove(t);
        // view is the clicked tag view itself, so the click removes its own widget from the group.
        mtg.removeView(view);
    }

    private static void onMeetingClicked(PelraVanMeetingDomainModel meeting, String currentUserId,
                                         PelraVanHostCallbacks hostCallbacks) {
        PelraVanMeetingDomainModel m = meeting;
        String cu = currentUserId;
        PelraVanHostCallbacks hc = hostCallbacks;
        Intrinsics.checkNotNullParameter(m, "$meeting");
        Intrinsics.checkNotNullParameter(cu, "$currentUserId");
        Intrinsics.checkNotNullParameter(hc, "$hostCallbacks");
        // The current user's own meetings are routed to a different callback
        if (Intrinsics.areEqual(m.inviter.getId(), cu)) {
            hc.onHostedMeetingClicked(m);
        } else {
            hc.onInvitedMeetingClicked(m);
        }
    }
}
