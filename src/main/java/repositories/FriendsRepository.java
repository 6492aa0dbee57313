package repositories;

import app.users.paging.PagedUsersDomainModel;

import com.quaderel.data.storage.friends.Invitation;
import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The friends repository the friends use cases call; com.quaderel.data.storage.friends.FriendsStorage
 * implements it.
 */
public interface FriendsRepository {
    /**
     * Fetches the friends changed since the timestamp (null: all of them) and stores them as
     * friends; the page the server answered with.
     */
    Single<PagedUsersDomainModel> updateMyFriends(Long lastUpdateTimestamp);

    /** Invites a user to friends. True once done. */
    Single<Boolean> addUserToFriends(String userUuid);

    /** Removes a user from the friends. True once done. */
    Single<Boolean> deleteUserFromFriends(String userUuid);

    /** Loads the open invitations (received and sent) and stores them. True once done. */
    Single<Boolean> loadFriendInvitations();

    /** The stored open invitations with their users, again on every change. */
    Observable<List<Invitation>> observeFriendInvitations();

    /** Accepts the invitation from the user, who is then a friend. True once done. */
    Single<Boolean> acceptInvitationFromUser(UserDomainModel user);

    /** Declines a received invitation or withdraws a sent one. True once done. */
    Single<Boolean> rejectInvitationFromUser(String userUuid);
}
