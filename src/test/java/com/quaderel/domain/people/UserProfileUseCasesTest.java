/*
 * Covers another user's profile as the signed-in user sees it: fetching Ewa, the components and
 * filter tags she shares with the user, a video call and a friend request, the refusals for an
 * unknown user or a non-friend, and finding event components stored in SQLite. UserStorage and
 * FriendsStorage are built anew for each test over the base class's db and restApi, while the last
 * test builds an EventsStorage over components it stores itself.
 */
package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.domain.event.EventIdDomainBody;
import attendees.GetAttendeeComponentsFromEventUseCase;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.component.info.ComponentInfoModelMapper;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.usecase.GetPelraVanComponentsFromEventUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import friends.AddUserToFriendsUseCase;
import friends.DeleteUserFromFriendsUseCase;
import java.util.List;
import matching.SemiComponentType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import profilebody.CommonComponentBody;
import profilebody.UserIdDomainBody;
import profilebody.UserTagsBody;
import profileusecase.GetCommonComponentListUseCase;
import profileusecase.GetCommonFilterTagsUseCase;
import profileusecase.JoinVideoCallWithUserUseCase;
import user.GetUserUseCase;

/** J26: another user's profile, what the user has in common with them, the friend and video-call actions. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileUseCasesTest extends PeopleTestSupport {

    private UserStorage users;
    private FriendsStorage friends;

    @Before
    public void storages() {
        users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        friends = new FriendsStorage(db, db.getFriendDao(), db.getMapSettingsDao(), db.getFriendRequestDao(), restApi);
    }

    @Test
    public void ewasProfileShowsTheMatchingComponentAndTagsInCommonAndACallAndAFriendRequestReachHer() {
        UserDomainModel ewa = new GetUserUseCase(users, facade).execute("u-ewa").blockingGet();
        assertEquals("Ewa", ewa.getFirstName());
        assertEquals(31, ewa.getAvatarAttachment().id);

        List<ComponentDomainModel> common = new GetCommonComponentListUseCase(restApi, facade)
                .execute(new CommonComponentBody(1, "u-ewa")).blockingGet();
        assertEquals(1, common.size());
        // The single common component maps to the semi type.
        assertEquals(SemiComponentType.INSTANCE, ComponentInfoModelMapper.getPelraVanComponentInfo(common.get(0)).type);
        List<PelraVanFilterTagDomainModel> tags = new GetCommonFilterTagsUseCase(restApi, facade)
                .execute(new UserTagsBody(1, "u-ewa")).blockingGet();
        assertEquals(1, tags.size());
        // Exactly one filter tag is shared, with id 61.
        assertEquals(61, tags.get(0).getId());

        assertTrue(new JoinVideoCallWithUserUseCase(restApi, facade).execute(new UserIdDomainBody("u-ewa")).blockingGet());
        // The backend records the call under u-anna, the signed-in user, with Ewa as its first
        // entry.
        assertEquals("u-ewa", backend.videoCallsOf("u-anna").get(0));
        assertTrue(new AddUserToFriendsUseCase(friends, facade).execute("u-ewa").blockingGet());
        // The request sent to Ewa then shows up among the friend invitations.
        assertTrue(friends.observeFriendInvitations().blockingFirst().stream().anyMatch(i -> i.user.getId().equals("u-ewa")));
    }

    @Test
    public void anUnknownUserOrAUserWhoIsNoFriendIsRefused() {
        // Fetching an unknown user and removing Ewa, who is not a friend, both fail with exactly
        // NotFoundException, compared by class so a subclass would not pass.
        assertEquals(RestApiException.NotFoundException.class,
                errorOf(new GetUserUseCase(users, facade).execute("u-nobody")).getClass());
        assertEquals(RestApiException.NotFoundException.class,
                errorOf(new DeleteUserFromFriendsUseCase(friends, facade).execute("u-ewa")).getClass());
    }

    @Test
    public void theEventsStoredMatchingAndAttendeesComponentsAreFoundForTheProfileButtons() {
        storeEvent(1);
        storeComponent(15, 1, "PelraVanComponent");
        storeComponent(19, 1, "AttendeesComponent");
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        // Each lookup returns the component of its kind: 15 for PelraVanComponent, 19 for
        // AttendeesComponent.
        assertEquals(15, new GetPelraVanComponentsFromEventUseCase(facade, events)
                .execute(new EventIdDomainBody(1)).blockingGet().get(0).id);
        assertEquals(19, new GetAttendeeComponentsFromEventUseCase(facade, events)
                .execute(new EventIdDomainBody(1)).blockingGet().get(0).id);
        // Event 2 has no stored components, so the lookup returns an empty list rather than an
        // error.
        assertTrue(new GetPelraVanComponentsFromEventUseCase(facade, events)
                .execute(new EventIdDomainBody(2)).blockingGet().isEmpty());
    }
}
