/*
 * Checks two MyProfileViewModel actions that depend on which components event 1 has stored:
 * showing the availability button and navigating to attendees for a tag. The @Before stores event
 * 1, makes it current, fetches Anna's profile and builds the view model with use cases over one
 * EventsStorage. The test runs both actions with no components, then stores the matching and
 * attendees components and runs them again on the same view model, which shows that the components
 * are read anew on each call.
 */
package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.attendees.navigation.NavigateToAttendees;
import attendees.GetAttendeeComponentsFromEventUseCase;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.unavailability.usecase.ShouldShowAvailabilityButtonUseCase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import user.GetMyProfileUseCase;

/** J25: my profile's availability button and tag attendees, through MyProfileViewModel as MyProfileFragment drives it, over the stored profile. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileViewModelTest extends PeopleTestSupport {

    private MyProfileViewModel viewModel;

    @Before
    public void myStoredProfileInTheCurrentEvent() {
        storeEvent(1);
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        UserStorage users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        users.getMyProfile().blockingGet();
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        viewModel = new MyProfileViewModel(new GetCurrentEventUseCase(facade, preferences, events), new GetMyProfileUseCase(users, facade),
                preferences, new ShouldShowAvailabilityButtonUseCase(facade, preferences, events),
                new GetAttendeeComponentsFromEventUseCase(facade, events));
        // Observed so that states posted by the view model are kept and getValue can read them.
        viewModel.getStateLiveData().observeForever(state -> { });
    }

    @Test
    public void theAvailabilityButtonAndTheTagsAttendeesNeedTheEventsComponents() {
        viewModel.shouldShowAvailabilityButton();
        viewModel.findAttendeeComponentAndNavigate(61);
        assertFalse(valueOf(viewModel.getAvailabilityButtonVisibilityLiveData()));
        // With no attendees component there is nowhere to navigate, so no state is posted and the
        // button stays hidden.
        assertNull(viewModel.getStateLiveData().getValue());

        storeComponent(15, 1, "PelraVanComponent");
        storeComponent(19, 1, "AttendeesComponent");
        viewModel.shouldShowAvailabilityButton();
        viewModel.findAttendeeComponentAndNavigate(61);
        assertTrue(valueOf(viewModel.getAvailabilityButtonVisibilityLiveData()));
        // With both components stored, the button shows and tag 61 leads to attendees component 19
        // of event 1.
        assertEquals(new NavigateToAttendees(1, 61, 19), viewModel.getStateLiveData().getValue());
    }
}
