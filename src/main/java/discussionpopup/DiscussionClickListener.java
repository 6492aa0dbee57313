package discussionpopup;

import android.view.View;

import com.quaderel.app.ui.event.agenda.session.discussion.popup.SessionDiscussionOptionsPopup;

/**
 * The discussion options popup's entries: action 0 cancel, 1 delete, 2 the author's profile, 3
 * complain; each hands its entry to the popup's listener (when one is set), then closes the popup.
 */
public final class DiscussionClickListener implements View.OnClickListener {
    public final SessionDiscussionOptionsPopup popup;
    public final int action;

    public DiscussionClickListener(SessionDiscussionOptionsPopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        DiscussionOptionsListener listener = popup.listener;
        if (listener != null) {
            switch (action) {
                case 1:
                    listener.onDeleteClicked(popup.position);
                    break;
                case 2:
                    listener.onUserProfileClicked(popup.user);
                    break;
                case 3:
                    listener.onComplainClicked(popup.position);
                    break;
                default:
                    break;
            }
        }
        popup.dismiss();
    }
}
