/*
 * Tests the help desk screen's view model, built from a user use case and an inbox-thread use case
 * over storages on the test database. Before each test the current user's profile is fetched, then
 * the inbox storage is built with that user storage. Loading a help desk component reads the
 * person whose uuid is under user_uuid in its additional info. Contacting that person navigates to
 * the inbox thread: an existing thread if one is found, otherwise no thread and only the
 * recipient's id.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.quaderel.app.ui.event.helpdesk.ActionHelpDeskFragmentToInboxThreadFragment;
import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel;
import com.quaderel.data.storage.inbox.InboxStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import inbox.GetInboxThreadIfExistsUseCase;
import java.util.Collections;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import user.GetUserUseCase;

/**
 * J44 (help desk): the help desk screen's view model: the component's person loaded, and writing to
 * them opens the thread Anna already has with them, or a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskUseCasesTest extends EventContentUseCaseTest {

    private UserStorage users;
    private InboxStorage inbox;
    private HelpDeskViewModel viewModel;

    @Before
    public void createViewModel() {
        // Built from the REST client, the preferences and the map settings DAO.
        users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        // The profile is fetched at once, before the inbox storage that is built with this user
        // storage.
        users.getMyProfile().blockingGet();
        inbox = new InboxStorage(db, db.getInboxDao(), db.getInboxMessageDao(), db.getInboxThreadUserJoinDao(),
                db.getMapSettingsDao(), restApi, users, preferences);
        viewModel = newViewModel();
    }

    /** The view model as the DI graph builds it (userFactory20, inboxFactory10). */
    private HelpDeskViewModel newViewModel() {
        // A new view model each time, so one's navigation value never answers another's await.
        return new HelpDeskViewModel(new GetUserUseCase(users, facade), new GetInboxThreadIfExistsUseCase(inbox, facade));
    }

    private static ComponentDomainModel helpDesk(Map<String, Object> additionalInfo) {
        // Component 28 of type HelpDeskComponent; only the additional info differs between tests.
        return new ComponentDomainModel(28, 1, "Help desk", "HelpDeskComponent", 9.0, false, true, additionalInfo, "comp-28",
                new ComponentIconDomainModel(28, ""));
    }

    @Test
    public void writingToTheHelpDeskOpensANewThreadOrTheOneThereIs() {
        // The help desk person's uuid is read from the additional info's user_uuid key.
        viewModel.loadHelpDesk(helpDesk(Collections.singletonMap("user_uuid", "u-ewa")));
        // The user has to be loaded before contacting, since contacting writes to that user.
        assertEquals("Ewa", awaitValue(viewModel.getHelpDeskUserLiveData()).getFirstName());
        viewModel.contactHelpDesk();
        ActionHelpDeskFragmentToInboxThreadFragment toEwa = (ActionHelpDeskFragmentToInboxThreadFragment) awaitValue(viewModel.getNavigationLiveData());
        // A null thread with a recipient id means a new thread is to be started with that person.
        assertNull(toEwa.getThread());
        assertEquals("u-ewa", toEwa.getRecipientId());

        // Anna's thread 71 with Piotr is the one opened when Piotr answers the help desk.
        HelpDeskViewModel piotrsDesk = newViewModel();
        // A second view model, so the first one's navigation value can't satisfy the await below.
        piotrsDesk.loadHelpDesk(helpDesk(Collections.singletonMap("user_uuid", "u-piotr")));
        // Waits for this user, so contactHelpDesk has someone to write to.
        awaitValue(piotrsDesk.getHelpDeskUserLiveData());
        piotrsDesk.contactHelpDesk();
        // When the current user already has a thread with this person, the navigation carries it:
        // thread 71.
        assertEquals(71, ((ActionHelpDeskFragmentToInboxThreadFragment) awaitValue(piotrsDesk.getNavigationLiveData())).getThread().id);
    }

    @Test
    public void aHelpDeskNamingNobodyHasNoOneToWriteTo() {
        // A blank uuid, a single space, names nobody.
        viewModel.loadHelpDesk(helpDesk(Collections.singletonMap("user_uuid", " ")));
        viewModel.contactHelpDesk();
        // Runs all posted main-thread work; awaitValue can't be used to show that a value never
        // comes.
        shadowOf(Looper.getMainLooper()).idle();
        // No user is loaded for the blank uuid.
        assertNull(viewModel.getHelpDeskUserLiveData().getValue());
        // With no user, contacting posts no navigation.
        assertNull(viewModel.getNavigationLiveData().getValue());
    }
}
