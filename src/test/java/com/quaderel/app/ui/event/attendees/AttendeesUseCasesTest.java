package com.quaderel.app.ui.event.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody;
import app.attendee.domain.LoadAttendeesFromEventDomainBody;
import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody;
import app.attendee.domain.ObserveAttendeesFromEventDomainBody;
import app.users.paging.PagedUsersDomainModel;

import attendeeusecase.LoadAttendeesFromAgendaSessionUseCase;
import attendeeusecase.LoadAttendeesFromEventUseCase;
import attendeeusecase.ObserveAttendeesFromAgendaSessionUseCase;
import attendeeusecase.ObserveAttendeesFromEventUseCase;

import com.quaderel.data.storage.agenda.AgendaFixture;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.exceptions.RestApiException;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J18 (the attendees of an event or an agenda session, paged and filtered) through the attendee
 * use cases as AttendeesViewModel calls them, over AttendeeStorage, an in-memory RoomDB and the
 * backend stand-in, signed in as Anna. Event 1 is attended by Anna and Ewa; only Anna chose the
 * business-matching filter tag 61 and has session 501 in her schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendeesUseCasesTest {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private AgendaFixture fixture;
    private LoadAttendeesFromEventUseCase loadFromEvent;
    private ObserveAttendeesFromEventUseCase observeFromEvent;
    private LoadAttendeesFromAgendaSessionUseCase loadFromSession;
    private ObserveAttendeesFromAgendaSessionUseCase observeFromSession;

    @Before
    public void start() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        fixture = new AgendaFixture();
        AttendeeStorage storage = new AttendeeStorage(fixture.db, fixture.db.getSpeakerDao(), fixture.db.getMapSettingsDao(),
                fixture.restApi);
        loadFromEvent = new LoadAttendeesFromEventUseCase(storage, facade);
        observeFromEvent = new ObserveAttendeesFromEventUseCase(storage, facade);
        loadFromSession = new LoadAttendeesFromAgendaSessionUseCase(storage, facade);
        observeFromSession = new ObserveAttendeesFromAgendaSessionUseCase(storage, facade);
    }

    @After
    public void stop() throws Exception {
        fixture.close();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private List<String> eventAttendees() {
        return ids(observeFromEvent.execute(new ObserveAttendeesFromEventDomainBody(1)).blockingFirst());
    }

    private static List<String> ids(List<IPerson> people) {
        List<String> ids = new ArrayList<>();
        for (IPerson person : people) {
            ids.add(person.getId());
        }
        return ids;
    }

    @Test
    public void theEventsAttendeesArePagedIntoTheList() {
        PagedUsersDomainModel first = loadFromEvent.execute(
                new LoadAttendeesFromEventDomainBody(1, 15, null, Collections.emptyList())).blockingGet();

        assertEquals(2, first.allItems);
        assertFalse(first.hasMoreItems);
        assertEquals(List.of("u-anna", "u-ewa"), eventAttendees());
        assertEquals("Nowak", observeFromEvent.execute(new ObserveAttendeesFromEventDomainBody(1)).blockingFirst().get(0).getLastName());
    }

    @Test
    public void aFilteredFirstPageReplacesTheListAndANextPageAddsToIt() {
        loadFromEvent.execute(new LoadAttendeesFromEventDomainBody(1, 15, null, Collections.emptyList())).blockingGet();

        PagedUsersDomainModel filtered = loadFromEvent.execute(
                new LoadAttendeesFromEventDomainBody(1, 15, null, List.of(61))).blockingGet();
        assertEquals(1, filtered.allItems);
        assertEquals(List.of("u-anna"), eventAttendees());

        PagedUsersDomainModel next = loadFromEvent.execute(
                new LoadAttendeesFromEventDomainBody(1, 15, "u-anna", Collections.emptyList())).blockingGet();
        assertEquals(1, next.users.size());
        assertEquals(List.of("u-anna", "u-ewa"), eventAttendees());
    }

    @Test
    public void aSessionListsOnlyItsAttendeesAPageAtATime() {
        fixture.storeSession(501, "Opening keynote");

        PagedUsersDomainModel page = loadFromSession.execute(
                new LoadAttendeesFromAgendaSessionDomainBody(1, 501, 10, null, Collections.emptyList())).blockingGet();

        assertEquals(1, page.allItems);
        assertEquals(List.of("u-anna"),
                ids(observeFromSession.execute(new ObserveAttendeesFromAgendaSessionDomainBody(1, 501)).blockingFirst()));
        assertTrue(eventAttendees().isEmpty());
    }

    @Test
    public void anUnknownEventStoresNothing() {
        try {
            loadFromEvent.execute(new LoadAttendeesFromEventDomainBody(99, 15, null, Collections.emptyList())).blockingGet();
            fail("an unknown event was loaded");
        } catch (RuntimeException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            assertTrue(cause instanceof RestApiException.NotFoundException);
        }
        assertTrue(eventAttendees().isEmpty());
    }
}
