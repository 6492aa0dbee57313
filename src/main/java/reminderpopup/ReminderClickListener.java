package reminderpopup;

import android.text.format.DateUtils;
import android.view.View;

import com.quaderel.app.ui.event.agenda.session.reminder.SessionReminderOptionsPopup;

/**
 * The reminder popup's buttons: action 0 accept (closes the popup), 1 five, 2 fifteen, 3 thirty
 * minutes before the session, 4 no reminder; an option hands its time to the host, then closes.
 */
public final class ReminderClickListener implements View.OnClickListener {
    public final SessionReminderOptionsPopup popup;
    public final int action;

    public ReminderClickListener(SessionReminderOptionsPopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1:
                popup.listener.onReminderSelected(5 * DateUtils.MINUTE_IN_MILLIS);
                break;
            case 2:
                popup.listener.onReminderSelected(15 * DateUtils.MINUTE_IN_MILLIS);
                break;
            case 3:
                popup.listener.onReminderSelected(30 * DateUtils.MINUTE_IN_MILLIS);
                break;
            case 4:
                popup.listener.onReminderSelected(null);
                break;
            default:
                break;
        }
        popup.dismiss();
    }
}
