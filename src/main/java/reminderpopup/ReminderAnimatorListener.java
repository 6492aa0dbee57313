package reminderpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quaderel.app.ui.event.agenda.session.reminder.SessionReminderOptionsPopup;

/** The reminder popup's animations: kind 0 the enter one (nothing to do at its end), 1 the exit one, whose end closes the window. */
public final class ReminderAnimatorListener extends AnimatorListenerAdapter {
    public final SessionReminderOptionsPopup popup;
    public final int kind;

    public ReminderAnimatorListener(SessionReminderOptionsPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            SessionReminderOptionsPopup.dismissImmediately(popup);
        }
    }
}
