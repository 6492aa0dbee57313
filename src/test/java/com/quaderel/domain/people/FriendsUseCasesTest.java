/*
 * Runs the friends flows through view models and use cases over one FriendsStorage on the base
 * class's fresh db and the shared restApi. The first test reads the invitations list, accepts
 * Piotr's invitation and then finds him in my friends; the second sends an invitation twice,
 * checks the backend's refusal, and withdraws invitations until no invitation and no friend
 * remain.
 */
package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.domain.exceptions.RestApiException;
import friendlist.FriendListItem;
import friends.AcceptInvitationFromUserUseCase;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import friends.AddUserToFriendsUseCase;
import friends.GetMyFriendsUseCase;
import inboxthread.FriendsPageState;
import invitationitems.InvitationListElement;
import invitationitems.InvitationListItem;
import org.robolectric.RuntimeEnvironment;
import friends.CancelInvitationFromUserUseCase;
import friends.LoadFriendInvitationsUseCase;
import friends.ObserveFriendInvitationsUseCase;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: the invitations screen and my friends, through their view models, the friends use cases and storage. */
@RunWith(RobolectricTestRunner.class)
public class FriendsUseCasesTest extends PeopleTestSupport {

    private FriendsStorage friends;

    @Before
    public void friendsStorage() {
        // Built after the superclass's @Before has replaced db, since JUnit 4 runs inherited
        // @Before methods first.
        friends = new FriendsStorage(db, db.getFriendDao(), db.getMapSettingsDao(), db.getFriendRequestDao(), restApi);
    }

    @Test
    public void acceptingTheReceivedInvitationInTheInvitationsScreenPutsPiotrInMyFriends() {
        InvitationsViewModel invitations = new InvitationsViewModel(RuntimeEnvironment.getApplication(),
                new ObserveFriendInvitationsUseCase(friends, facade), new LoadFriendInvitationsUseCase(friends, facade),
                new AcceptInvitationFromUserUseCase(friends, facade), new CancelInvitationFromUserUseCase(friends, facade));
        // An observer is attached before loading so the LiveData is active while the invitations
        // arrive; getValue is read right after loadInvitations because the base class runs
        // schedulers in place.
        invitations.getInvitationsLiveData().observeForever(list -> { });
        invitations.loadInvitations();
        List<InvitationListElement> list = invitations.getInvitationsLiveData().getValue();
        // The list starts with the title entry, so the first invitation, Piotr's, is at index 1.
        assertEquals(InvitationListElement.INVITATIONS_TITLE, list.get(0));
        InvitationListItem piotr = (InvitationListItem) list.get(1);
        assertEquals("u-piotr", piotr.user.getId());

        invitations.acceptInvitationFromUser(piotr.user);
        // Once the only invitation is accepted, the list is empty, title included.
        assertTrue(invitations.getInvitationsLiveData().getValue().isEmpty());

        MyFriendsViewModel myFriends = new MyFriendsViewModel(new GetMyFriendsUseCase(friends, facade),
                new UpdateMyFriendsUseCase(friends, preferences, facade), friends);
        myFriends.loadFriends(null);
        PagedList<FriendListItem> shown = valueOf(myFriends.getMyFriendsLiveData());
        // The friends page now holds exactly Piotr, and the page state carries true with his id.
        assertEquals(1, shown.size());
        assertEquals("Piotr", shown.get(0).user.getFirstName());
        assertEquals(new FriendsPageState(true, "u-piotr"), myFriends.getStateLiveData().getValue());
    }

    @Test
    public void anInvitationSentTwiceIsRefusedAndWithdrawingItLeavesNoInvitation() {
        AddUserToFriendsUseCase invite = new AddUserToFriendsUseCase(friends, facade);
        assertTrue(invite.execute("u-ewa").blockingGet());
        // A second invite to the same user fails; errorOf returns that error, and its first REST
        // error carries the code friends.already_invited.
        RestApiException error = errorOf(invite.execute("u-ewa"));
        assertEquals("friends.already_invited", ((RestApiException.RequestException) error).getRestErrors().get(0).code);

        CancelInvitationFromUserUseCase cancel = new CancelInvitationFromUserUseCase(friends, facade);
        assertTrue(cancel.execute("u-ewa").blockingGet());
        // Cancel succeeds both for the invitation sent to Ewa and for the one received from Piotr,
        // after which neither an invitation nor a friend is left.
        assertTrue(cancel.execute("u-piotr").blockingGet());
        assertTrue(new ObserveFriendInvitationsUseCase(friends, facade).execute().blockingFirst().isEmpty());
        assertTrue(valueOf(friends.friendsPagedList()).isEmpty());
    }
}
