package discussionpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quaderel.app.ui.event.agenda.session.discussion.popup.SessionDiscussionOptionsPopup;

/** The discussion options popup's animations: kind 0 the enter one (nothing to do at its end), 1 the exit one, whose end closes the window. */
public final class DiscussionAnimatorListener extends AnimatorListenerAdapter {
    public final SessionDiscussionOptionsPopup popup;
    public final int kind;

    public DiscussionAnimatorListener(SessionDiscussionOptionsPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            SessionDiscussionOptionsPopup.dismissImmediately(popup);
        }
    }
}
