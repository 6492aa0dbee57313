/*
 * Routes a click on a meeting row to the schedule screen's view model. Type 0 asks the view model
 * to reschedule the meeting. Any other type asks it to delete the meeting under the component id
 * read from the fragment's arguments. Both branches cast the callbacks to MyScheduleFragment, so
 * the callbacks passed in must be that fragment.
 */
package app.ui.listeners;

import android.view.View;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

import schedule.MyScheduleArgs;

public final class MeetingClickListener implements View.OnClickListener {
    public final int type;
    public final MyScheduleCallbacks hostCallbacks;
    public final PelraVanMeetingDomainModel meeting;

    public MeetingClickListener(MyScheduleCallbacks hostCallbacks, PelraVanMeetingDomainModel meeting, int type) {
        this.type = type;
        this.hostCallbacks = hostCallbacks;
        this.meeting = meeting;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0:
                ((MyScheduleFragment) this.hostCallbacks).getViewModel().reschedulePelraVanMeeting(this.meeting);
                break;
            default: {
                MyScheduleFragment fragment = (MyScheduleFragment) this.hostCallbacks;
                fragment.getViewModel().deletePelraVanMeeting(((MyScheduleArgs) fragment.args.getValue()).componentId, this.meeting);
                break;
            }
        }
    }
}
