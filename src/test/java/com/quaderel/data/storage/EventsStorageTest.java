/*
 * Runs the events and unavailability use cases over EventsStorage and UnavailabilityStorage, with
 * an in-memory Room database, a preferences store and a seeded BackendStandIn. Setup replaces the
 * main-thread and io schedulers with trampoline so use-case work runs inline and blocking calls
 * return; teardown resets both hooks. join loads an event and sets it as current, stored reads the
 * local copy, and leave runs the leave use case; range, days and send build, read and submit
 * unavailability for event 1.
 */
package com.quaderel.data.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import api.RestAuthApi;
import app.domain.event.EventIdDomainBody;
import app.domain.event.EventWithComponentsDomainModel;
import app.domain.event.InsertEventWithComponentsDomainBody;
import app.domain.event.LoadEventDomainBody;
import app.rest.EventApi;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.events.UnavailabilityStorage;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase;
import java.util.Arrays;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import scheduleitem.UnavailabilityItem;
import unavailability.DayAvailability;
import unavailability.UnavailabilityDomainBody;
import usecase.ObserveDaysWithUnavailabilityUseCase;
import usecase.SendUnavailabilityUseCase;
import events.LoadMyEventsUseCase;
import events.ObserveMyEventsUseCase;
import eventusecase.LoadEventWithComponentsUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/**
 * J09 (join: set as current event), J12 (leave the event), J30 (availability) and the events part of J47:
 * EventsStorage, UnavailabilityStorage and their use cases, as the view models call them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsStorageTest {

    /**
     * One scheduler facade shared by every use case built in the tests.
     */
    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private BackendStandIn backend;
    private MockWebServer server;
    private StorageRepositoryImpl preferences;
    private RoomDB database;
    private EventsStorage events;
    private UnavailabilityStorage unavailability;

    @Before
    public void start() throws Exception {
        // Trampoline runs scheduled work at once on the calling thread, so nothing waits on a
        // looper or a thread pool.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        preferences = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), preferences);
        // No tokens are saved by hand here; later calls that need a session rely on this use case
        // having stored them in preferences.
        new LoginUserWithEmailUseCase(new RestAuthApiManager(retrofit.create(RestAuthApi.class)), preferences, facade)
                .execute(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        // In-memory database, empty at the start of each test; main-thread queries are allowed
        // since reads block on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries().build();
        events = new EventsStorage(database, database.getAgendaItemDao(), database.getAgendaComponentDao(), database.getAgendaNoteDao(),
                new RestApiManager(retrofit.create(EventApi.class), preferences));
        // Reuses the events storage's API manager, so both storages reach the server through one
        // client.
        unavailability = new UnavailabilityStorage(database, events.apiService, database.getAgendaNoteDao(), database.getAgendaItemDao(),
                database.getUnavailabilityQueryDao(), preferences);
    }

    @After
    public void stop() throws Exception {
        database.close();
        server.shutdown();
        // Resetting the hooks keeps the inline schedulers out of other test classes.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** As JoinEventViewModel does after attending: load the event with its components, then set it as the current event. */
    private EventWithComponentsDomainModel join(int eventId) {
        // Loads the event and its components, then sets both as current; the loaded model is what
        // later assertions compare stored data against.
        EventWithComponentsDomainModel loaded = (EventWithComponentsDomainModel)
                new LoadEventWithComponentsUseCase(events, facade).execute(new LoadEventDomainBody(eventId, false)).blockingGet();
        setAsCurrent(loaded.event, loaded.components);
        return loaded;
    }

    private void setAsCurrent(EventDomainModel event, List<?> components) {
        // Set-as-current also saves the current event info through SaveCurrentEventInfoUseCase
        // over preferences; its result must be true.
        assertEquals(true, new SetAsCurrentEventUseCase(facade, events, new SaveCurrentEventInfoUseCase(facade, preferences))
                .execute(new InsertEventWithComponentsDomainBody(event, components)).blockingGet());
    }

    private EventWithComponentsDomainModel stored(int eventId) {
        // Reads only the stored copy; with no stored event the query fails with
        // EmptyResultSetException, which the leave test expects.
        return (EventWithComponentsDomainModel) events.getLocalEventWithComponents(new EventIdDomainBody(eventId)).blockingGet();
    }

    private boolean leave(int eventId) {
        // preferences fills both store arguments of the leave use case.
        return (Boolean) new LeaveEventUseCase(facade, events, preferences, preferences).execute(new EventIdDomainBody(eventId)).blockingGet();
    }

    @Test
    public void settingTheJoinedEventAsCurrentStoresItWithItsComponents() {
        EventWithComponentsDomainModel loaded = join(1);

        assertEquals("Open Conference", loaded.event.name);
        assertTrue(loaded.components.size() >= 2);
        // The stored copy and the observed stream's first value both equal what was loaded.
        assertEquals(loaded, stored(1));
        assertEquals(loaded, events.observeEventWithComponents(new EventIdDomainBody(1)).blockingFirst());
        assertEquals(Integer.valueOf(1), preferences.getCurrentEventId());
        // Setting the event as current also saved its id and timezone.
        assertEquals("Europe/Warsaw", preferences.getEventTimezone());
    }

    @Test
    public void leavingTheEventForgetsItOnTheServerAndOnTheDevice() {
        join(1);

        assertTrue(leave(1));

        // The leave reached the server: the user no longer attends event 1.
        assertFalse(backend.attendedEvents("u-anna").contains(1));
        assertNull(preferences.getCurrentEventId());
        try {
            // The event row was deleted, so the single-row read fails.
            stored(1);
            fail("the left event is still stored");
        } catch (EmptyResultSetException expected) {
        }
    }

    @Test
    public void settingAnEventAgainReplacesItsStoredComponents() {
        EventWithComponentsDomainModel loaded = join(1);

        // A second set-as-current with only the first component.
        setAsCurrent(loaded.event, loaded.components.subList(0, 1));

        // The stored components now equal that one-item list, so the earlier extra ones were
        // removed rather than kept.
        assertEquals(loaded.components.subList(0, 1), stored(1).components);
    }

    @Test
    public void myEventsFromTheServerReplaceTheStoredEvents() {
        // Event 2 is loaded with the flag set; the next assertion shows it ended up in the
        // database.
        new LoadEventWithComponentsUseCase(events, facade).execute(new LoadEventDomainBody(2, true)).blockingGet();
        assertEquals(2, stored(2).event.id);

        LoadMyEventsUseCase load = new LoadMyEventsUseCase(events, facade);
        // The server lists only event 1 as the user's events.
        assertEquals(Collections.singletonList(1), load.prepare(load.repository.getMyEventIds()).blockingGet());

        // After that load the observed list holds only event 1, not the stored event 2.
        List<?> mine = (List<?>) new ObserveMyEventsUseCase(events, facade).execute(kotlin.Unit.INSTANCE).blockingFirst();
        assertEquals(1, mine.size());
        assertEquals(1, ((EventDomainModel) mine.get(0)).id);
    }

    @Test
    public void aLeaveTheServerRefusesForgetsNothing() {
        EventWithComponentsDomainModel loaded = join(1);
        // Both tokens become ones the server refuses, so the leave call can neither authenticate
        // nor refresh.
        preferences.saveTokens("revoked", "revoked");

        try {
            leave(1);
            fail("leaving without a valid session succeeded");
        } catch (RuntimeException expected) {
        }

        // Nothing local was removed and the server still lists the user as attending, so here a
        // refused leave changes neither side.
        assertEquals(loaded, stored(1));
        assertEquals(Integer.valueOf(1), preferences.getCurrentEventId());
        assertTrue(backend.attendedEvents("u-anna").contains(1));
    }

    /**
     * The event's timezone, as the join stores it; ranges are built in it so day-of-month values
     * line up with the event days.
     */
    private static final DateTimeZone WARSAW = DateTimeZone.forID("Europe/Warsaw");

    private static UnavailabilityItem range(int day, int fromHour, int toHour) {
        // A range from fromHour to toHour on the given day of the month in that zone, as epoch
        // milliseconds.
        return new UnavailabilityItem(1, new DateTime(2027, 3, day, fromHour, 0, WARSAW).getMillis(), new DateTime(2027, 3, day, toHour, 0, WARSAW).getMillis());
    }

    @SuppressWarnings("unchecked")
    private List<DayAvailability> days() {
        // First emission: one DayAvailability per event day, each with its stored ranges.
        return (List<DayAvailability>) new ObserveDaysWithUnavailabilityUseCase(unavailability, facade).execute(new EventIdDomainBody(1)).blockingFirst();
    }

    private void send(UnavailabilityItem... ranges) {
        // Sends all ranges for event 1 in one request and requires the use case to return true.
        assertEquals(true, new SendUnavailabilityUseCase(unavailability, facade).execute(new UnavailabilityDomainBody(1, Arrays.asList(ranges))).blockingGet());
    }

    @Test
    public void theUnavailabilitySentForADayIsStoredOnThatDay() {
        join(1);
        new LoadUnavailabilityUseCase(unavailability, events, facade).execute(new EventIdDomainBody(1)).blockingGet();
        List<DayAvailability> days = days();
        // Event 1 has two days, the second with id 102, and no ranges are stored yet.
        assertEquals(2, days.size());
        assertEquals("2027-03-01", days.get(0).day.date);
        assertEquals(102, days.get(1).day.id);
        assertEquals(Collections.emptyList(), days.get(0).unavailability);

        send(range(1, 12, 13));

        // The range on day-of-month 1 is stored on the first event day only.
        assertEquals(Collections.singletonList(range(1, 12, 13)), days().get(0).unavailability);
        assertEquals(Collections.emptyList(), days().get(1).unavailability);
        // Loading again from the server keeps the range, so the server kept what was sent.
        new LoadUnavailabilityUseCase(unavailability, events, facade).execute(new EventIdDomainBody(1)).blockingGet();
        assertEquals(Collections.singletonList(range(1, 12, 13)), days().get(0).unavailability);
    }

    @Test
    public void rangesOffTheEventDaysAreNotStored() {
        join(1);
        new LoadUnavailabilityUseCase(unavailability, events, facade).execute(new EventIdDomainBody(1)).blockingGet();

        // The range on day-of-month 2 lands on the second event day; the one on day 5 matches no
        // event day.
        send(range(2, 9, 10), range(5, 9, 10));

        // Neither event day holds the range on day 5.
        assertEquals(Collections.emptyList(), days().get(0).unavailability);
        assertEquals(Collections.singletonList(range(2, 9, 10)), days().get(1).unavailability);
    }

    @Test
    public void aRangeTheServerRefusesChangesNothing() {
        join(1);
        new LoadUnavailabilityUseCase(unavailability, events, facade).execute(new EventIdDomainBody(1)).blockingGet();
        send(range(1, 12, 13));

        try {
            // One valid range and one ending before it starts, sent together; the server refuses
            // the whole request.
            send(range(1, 9, 10), range(2, 15, 14));
            fail("a range ending before it starts was accepted");
        } catch (RuntimeException expected) {
        }

        // Neither the valid range of the refused batch nor any change to the earlier range was
        // stored.
        assertEquals(Collections.singletonList(range(1, 12, 13)), days().get(0).unavailability);
        assertEquals(Collections.emptyList(), days().get(1).unavailability);
    }
}
