package discussionpopup;

import com.quaderel.domain.user.UserDomainModel;

/** The discussion screen as the options popup's host: what the popup's entries ask for, by the entry's position. */
public interface DiscussionOptionsListener {
    void onDeleteClicked(int position);

    void onUserProfileClicked(UserDomainModel user);

    void onComplainClicked(int position);
}
