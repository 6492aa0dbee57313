/*
 * Checks attendee paging at the use-case level. LoadAttendeesFromEventUseCase writes pages for
 * event 1 into one AttendeeStorage, and ObserveAttendeesFromEventUseCase reads back what that
 * storage holds. Setup swaps the io and main-thread schedulers for trampoline so each blockingGet
 * and blockingFirst runs on the test thread, and teardown resets both hooks. The test loads an
 * unfiltered first page, then a filtered first page, then a next page, and reads the stored ids
 * after the last two.
 */
package com.quaderel.app.ui.event.attendees;

import static org.junit.Assert.assertEquals;

import app.attendee.domain.LoadAttendeesFromEventDomainBody;
import app.attendee.domain.ObserveAttendeesFromEventDomainBody;
import app.users.paging.PagedUsersDomainModel;

import attendeeusecase.LoadAttendeesFromEventUseCase;
import attendeeusecase.ObserveAttendeesFromEventUseCase;

import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.domain.common.IPerson;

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
 * The paging rule the attendee lists rest on (J18): a first page replaces the stored list, a next
 * page adds to it. Through the attendee use cases over AttendeeStorage, an in-memory RoomDB and the
 * backend stand-in, signed in as Anna. Event 1 is attended by Anna and Ewa; only Anna chose the
 * business-matching filter tag 63.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendeesUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private LoadAttendeesFromEventUseCase loadFromEvent;
    private ObserveAttendeesFromEventUseCase observeFromEvent;

    @Before
    public void start() throws Exception {
        // Trampoline runs scheduled work on the calling thread, so no blocking call in these tests
        // waits on another thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeAgendaOfEvent1();
        // Both use cases are built over this one storage, so what the load use case stores is
        // exactly what the observe use case reads.
        AttendeeStorage storage = new AttendeeStorage(db, db.getSpeakerDao(), db.getMapSettingsDao(),
                restApi);
        loadFromEvent = new LoadAttendeesFromEventUseCase(storage, facade);
        observeFromEvent = new ObserveAttendeesFromEventUseCase(storage, facade);
    }

    @After
    public void stop() throws Exception {
        // Resetting the plugins keeps the trampoline hooks from leaking into later tests run in
        // the same JVM.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * blockingFirst keeps only the first emission and then disposes, so each call is a fresh
     * snapshot of event 1's stored attendees.
     */
    private List<String> eventAttendees() {
        return ids(observeFromEvent.execute(new ObserveAttendeesFromEventDomainBody(1)).blockingFirst());
    }

    /**
     * Keeps the people's order, so the assertions check order as well as membership.
     */
    private static List<String> ids(List<IPerson> people) {
        List<String> ids = new ArrayList<>();
        for (IPerson person : people) {
            ids.add(person.getId());
        }
        return ids;
    }

    @Test
    public void aFilteredFirstPageReplacesTheListAndANextPageAddsToIt() {
        // Unfiltered first page (event 1, component 52, no cursor, no tags) fills storage so the
        // filtered load below has something to replace; its result is not checked.
        loadFromEvent.execute(new LoadAttendeesFromEventDomainBody(1, 52, null, Collections.emptyList())).blockingGet();

        PagedUsersDomainModel filtered = loadFromEvent.execute(
                new LoadAttendeesFromEventDomainBody(1, 52, null, List.of(63))).blockingGet();
        assertEquals(1, filtered.allItems);
        assertEquals(List.of("u-anna"), eventAttendees());

        // The cursor "u-anna" asks for the page after that id: one user comes back and the stored
        // list grows from [u-anna] to [u-anna, u-ewa].
        PagedUsersDomainModel next = loadFromEvent.execute(
                new LoadAttendeesFromEventDomainBody(1, 52, "u-anna", Collections.emptyList())).blockingGet();
        assertEquals(1, next.users.size());
        assertEquals(List.of("u-anna", "u-ewa"), eventAttendees());
    }

}
