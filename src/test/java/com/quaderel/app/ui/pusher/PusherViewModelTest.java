/*
 * Starts a local Pusher server before each test and points the view model at it through the
 * pusher.url system property. The test builds the view model with storages over the test database
 * and REST client, loads the profile so a current user id exists, subscribes to the user's channel
 * and to event 1's channel, and waits until the server sees both subscriptions. It then triggers
 * events on the server and polls the database or the observed LiveData until the effect appears.
 * Cleanup clears the view model first, then the property, then stops the server.
 */
package com.quaderel.app.ui.pusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.data.storage.inbox.InboxStorage;
import com.quaderel.data.storage.notifications.NotificationsStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import com.quaderel.domain.people.PeopleTestSupport;
import eventusecase.LoadEventWithComponentsUseCase;
import friends.LoadFriendInvitationsUseCase;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import kl.GetInboxMessagesUpdateUseCase;
import kl.LoadInboxThreadsUseCase;
import mainstate.MainState;
import mapper.NotificationMapper;
import notificationusecases.GetNotificationsUseCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.pusher.PusherStandIn;

/**
 * J48 (live updates): PusherViewModel, built as the DI graph builds it and driven as MainActivity drives it,
 * subscribes to the signed-in user's and the current event's channels of the Pusher stand-in; a notification
 * on the user's channel reloads the stored notifications, an update on the event's channel posts the event.
 */
@RunWith(RobolectricTestRunner.class)
public class PusherViewModelTest extends PeopleTestSupport {

    private PusherStandIn pusher;
    private PusherViewModel viewModel;

    @Before
    public void startPusher() throws Exception {
        pusher = new PusherStandIn().start();
        // Set before the view model is created and connected, so it uses this server.
        System.setProperty("pusher.url", pusher.url());
    }

    @After
    public void stopPusher() throws Exception {
        // The view model is null when a test fails before building it.
        if (viewModel != null) {
            viewModel.onCleared();
        }
        System.clearProperty("pusher.url");
        pusher.stop();
    }

    @Test
    public void aNotificationReloadsTheStoredNotificationsAndAnEventUpdatePostsTheEvent() throws Exception {
        UserStorage users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        // Loading the profile stores the current user id that the user channel name is built from.
        users.getMyProfile().blockingGet();
        InboxStorage inbox = new InboxStorage(db, db.getInboxDao(), db.getInboxMessageDao(), db.getInboxThreadUserJoinDao(),
                db.getMapSettingsDao(), restApi, users, preferences);
        FriendsStorage friends = new FriendsStorage(db, db.getFriendDao(), db.getMapSettingsDao(), db.getFriendRequestDao(), restApi);
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        viewModel = new PusherViewModel(preferences, RuntimeEnvironment.getApplication(), new Gson(), new LoadInboxThreadsUseCase(inbox, facade),
                new GetInboxMessagesUpdateUseCase(inbox, facade),
                new GetNotificationsUseCase(new NotificationsStorage(db, db.getNotificationDao(), new NotificationMapper(), restApi), facade),
                new LoadFriendInvitationsUseCase(friends, facade), new UpdateMyFriendsUseCase(friends, preferences, facade),
                new LoadEventWithComponentsUseCase(events, facade));
        // A copy-on-write list lets the observer add while the polling loop reads it.
        List<MainState> posted = new CopyOnWriteArrayList<>();
        viewModel.getEventWithComponentsLiveData().observeForever(posted::add);

        // The connection is set up before either subscription.
        viewModel.initializePusher();
        viewModel.subscribePusherToUserMessages();
        viewModel.subscribePusherToEventMessages(1);
        String userChannel = "user-" + preferences.getCurrentUserId();
        // Waits up to ten seconds for the server to see the subscription.
        assertTrue(pusher.awaitSubscription(userChannel, 10_000));
        assertTrue(pusher.awaitSubscription("event-1", 10_000));
        // No notifications are stored before the trigger.
        assertEquals(0, count("SELECT COUNT(*) FROM notifications"));

        // trigger returns 1 for this subscribed channel and 0 for one nobody subscribed to, as the
        // last assertion shows.
        assertEquals(1, pusher.trigger(userChannel, "notification", new JsonObject()));
        // The payload is empty; the notification makes the view model reload, and two stored
        // notifications then come from the server.
        awaitTrue(() -> count("SELECT COUNT(*) FROM notifications") == 2);

        assertEquals(1, pusher.trigger("event-1", "event-updated", new JsonObject()));
        awaitTrue(() -> !posted.isEmpty());
        // The first posted state is the loaded event with its components.
        MainState.EventWithComponentsLoaded loaded = (MainState.EventWithComponentsLoaded) posted.get(0);
        assertEquals(1, loaded.eventWithComponents.event.id);
        assertEquals("Open Conference", loaded.eventWithComponents.event.name);
        // only the current event's channel is subscribed
        assertEquals(0, pusher.trigger("event-2", "event-updated", new JsonObject()));
    }

    /**
     * Polls every 20 ms until the condition holds and fails with "timed out" after ten seconds;
     * the condition is checked before the clock, so one already true returns at once.
     */
    private static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
