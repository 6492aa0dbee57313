/*
 * Drives AttendeesViewModel through the calls a screen makes. setAttendeesSource picks an event or
 * a session, loadAttendeesForEvent or loadAttendeesForSession fetches, and results are read from
 * the view model's LiveData. Only the io scheduler is trampolined, so values the view model posts
 * to the main thread wait on Robolectric's main looper until it is idled. Because the stored list
 * reaches the view model from Room's own thread, shownIds polls with short sleeps before
 * comparing.
 */
package com.quaderel.app.ui.event.attendees;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.rest.EventApi;

import attendeeusecase.LoadAttendeesFromAgendaSessionUseCase;
import attendeeusecase.LoadAttendeesFromEventUseCase;
import attendeeusecase.ObserveAttendeesFromAgendaSessionUseCase;
import attendeeusecase.ObserveAttendeesFromEventUseCase;

import com.quaderel.app.base.networkobserver.NetworkUIModel;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import com.quaderel.domain.common.IPerson;

import facadeimpl.SchedulersFacadeImpl;

import filters.LoadBusinessMatchingFiltersUseCase;
import filters.ObserveBusinessMatchingFiltersUseCase;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J18 through AttendeesViewModel, built with the use cases the DI graph gives it, over the
 * attendee and business-matching storages, an in-memory RoomDB and the backend stand-in, signed in
 * as Anna. Event 1 is attended by Anna and Ewa; its attendees component 52 offers the
 * filter groups "Industry" and "Looking for" (tag 63, "Partners", which only Anna chose).
 */
@RunWith(RobolectricTestRunner.class)
public class AttendeesViewModelTest extends StorageTestSupport {

    private AttendeesViewModel viewModel;
    /**
     * Rewritten by the observer on each emission, so it holds only the latest list the view model
     * published, never an accumulation.
     */
    private final List<IPerson> shown = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // The main-thread scheduler is left alone here, which is why every read below idles the
        // main looper first.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeAgendaOfEvent1();
        // Inserts attendees component 52 of event 1, the component id the event tests pass, with
        // values in the order of the column list.
        execSQL("INSERT INTO components (component_id, eventId, label, componentName, `order`, isDefault, isVisibleInApp, uuid,"
                + " additionalInfoJson, icon_uuid, icon_url) VALUES (52, 1, 'Attendees', 'AttendeesComponent', 18, 0, 1,"
                + " 'comp-52', '{}', 3, '')");
        SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
        AttendeeStorage attendees = new AttendeeStorage(db, db.getSpeakerDao(), db.getMapSettingsDao(),
                restApi);
        PelraVanStorage pelraVan = new PelraVanStorage(db, db.getPelraVanFilterGroupComponentJoinDao(),
                db.getPelraVanFilterGroupDao(), db.getPelraVanFilterTagDao(), db.getMeetingAttendeeDao(),
                db.getMeetingRoomDao(), db.getAgendaComponentDao(), db.getAgendaItemDao(),
                db.getAgendaNoteDao(), null, restApi, preferences);
        // Arguments are the event load, session load, event observe and session observe use cases,
        // then the filter load and observe pair over PelraVanStorage.
        viewModel = new AttendeesViewModel(new LoadAttendeesFromEventUseCase(attendees, facade),
                new LoadAttendeesFromAgendaSessionUseCase(attendees, facade), new ObserveAttendeesFromEventUseCase(attendees, facade),
                new ObserveAttendeesFromAgendaSessionUseCase(attendees, facade), new LoadBusinessMatchingFiltersUseCase(pelraVan, facade),
                new ObserveBusinessMatchingFiltersUseCase(pelraVan, facade));
        // observeForever registers without a lifecycle owner, so the observer stays active for the
        // whole test and copies every published list into shown.
        viewModel.pagedAttendeesLiveData.observeForever(people -> {
            shown.clear();
            shown.addAll(people);
        });
    }

    @After
    public void stop() throws Exception {
        RxJavaPlugins.reset();
    }

    /** The ids of the people the list shows once it shows [expected] (Room tells its observers on its own thread). */
    private List<String> shownIds(List<String> expected) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds; on a timeout it still returns the
        // current ids, so the caller's assertEquals reports what was actually shown.
        for (int i = 0; i < 200 && !ids().equals(expected); i++) {
            Thread.sleep(10);
        }
        return ids();
    }

    private List<String> ids() {
        // Runs posted main-thread work first, so shown reflects every value published so far.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ids = new ArrayList<>();
        for (IPerson person : shown) {
            ids.add(person.getId());
        }
        return ids;
    }

    @Test
    public void theEventsAttendeesAreListed() throws Exception {
        viewModel.setAttendeesSource(new AttendeesSource.Event(1, 52, null));
        viewModel.loadAttendeesForEvent(1, 52, null, false);

        assertEquals(List.of("u-anna", "u-ewa"), shownIds(List.of("u-anna", "u-ewa")));
        // The state update follows the list, so the looper is run again before stateLiveData is
        // read; the id it carries, u-ewa, is the last person in the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new AttendeesUIModel.AttendeesLoaded(true, "u-ewa"), viewModel.stateLiveData.getValue());
        // Component 52 yields two filter groups, with "Industry" first.
        assertEquals(2, viewModel.filterListLiveData.getValue().size());
        assertEquals("Industry", viewModel.filterListLiveData.getValue().get(0).getTitle());
    }

    @Test
    public void anInitialFilterTagNarrowsTheListToThoseWhoChoseIt() throws Exception {
        viewModel.loadAttendeesForEvent(1, 52, null, false);

        // Although it is set after the unfiltered load, the tag 63 given as the source's third
        // argument still changes what is shown, down to u-anna alone.
        viewModel.setAttendeesSource(new AttendeesSource.Event(1, 52, 63));

        assertEquals(List.of("u-anna"), shownIds(List.of("u-anna")));
    }

    @Test
    public void aSessionListsItsAttendees() throws Exception {
        // Session 501 is stored first, so the session load has a row to read.
        storeSession(501, "Opening keynote");
        viewModel.setAttendeesSource(new AttendeesSource.Session(1, 11, 501));
        viewModel.loadAttendeesForSession(1, 501, null, false);

        assertEquals(List.of("u-anna"), shownIds(List.of("u-anna")));
    }

    @Test
    public void anUnknownEventIsReportedAndEndsTheLoading() {
        viewModel.loadAttendeesForEvent(99, 15, null, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AttendeesUIModel.LoadError.INSTANCE, viewModel.stateLiveData.getValue());
        assertEquals(NetworkUIModel.EventNotFound.INSTANCE, viewModel.networkLiveData.getValue());
        // Even on failure the loading-screen flag ends as false, alongside a LoadError state and
        // an EventNotFound network value.
        assertEquals(Boolean.FALSE, viewModel.loadingScreenLiveData.getValue());
    }
}
