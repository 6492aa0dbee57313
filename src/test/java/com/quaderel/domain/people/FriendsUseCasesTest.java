package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.data.storage.friends.Invitation;
import com.quaderel.domain.exceptions.RestApiException;
import friendlist.FriendListItem;
import friends.AcceptInvitationFromUserUseCase;
import friends.AddUserToFriendsUseCase;
import friends.CancelInvitationFromUserUseCase;
import friends.LoadFriendInvitationsUseCase;
import friends.ObserveFriendInvitationsUseCase;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: the invitations list and the friends list, through the friends use cases. */
@RunWith(RobolectricTestRunner.class)
public class FriendsUseCasesTest extends PeopleTestSupport {

    private FriendsStorage friends;

    @Before
    public void friendsStorage() {
        friends = new FriendsStorage(db, db.getFriendDao(), db.getMapSettingsDao(), db.getFriendRequestDao(), restApi);
    }

    @Test
    public void acceptingTheReceivedInvitationPutsPiotrInTheFriendsList() {
        assertTrue(new LoadFriendInvitationsUseCase(friends, facade).execute().blockingGet());
        List<Invitation> invitations = new ObserveFriendInvitationsUseCase(friends, facade).execute().blockingFirst();
        assertEquals("u-piotr", invitations.get(0).user.getId());

        assertTrue(new AcceptInvitationFromUserUseCase(friends, facade).execute(invitations.get(0).user).blockingGet());

        PagedList<FriendListItem> list = valueOf(friends.friendsPagedList());
        assertEquals(1, list.size());
        assertEquals("Piotr", list.get(0).user.getFirstName());
        assertTrue(new ObserveFriendInvitationsUseCase(friends, facade).execute().blockingFirst().isEmpty());
    }

    @Test
    public void anInvitationSentTwiceIsRefusedAndWithdrawingItLeavesNoInvitation() {
        AddUserToFriendsUseCase invite = new AddUserToFriendsUseCase(friends, facade);
        assertTrue(invite.execute("u-ewa").blockingGet());
        RestApiException error = errorOf(invite.execute("u-ewa"));
        assertEquals("friends.already_invited", ((RestApiException.RequestException) error).getRestErrors().get(0).code);

        CancelInvitationFromUserUseCase cancel = new CancelInvitationFromUserUseCase(friends, facade);
        assertTrue(cancel.execute("u-ewa").blockingGet());
        assertTrue(cancel.execute("u-piotr").blockingGet());
        assertTrue(new ObserveFriendInvitationsUseCase(friends, facade).execute().blockingFirst().isEmpty());
        assertTrue(valueOf(friends.friendsPagedList()).isEmpty());
    }
}
