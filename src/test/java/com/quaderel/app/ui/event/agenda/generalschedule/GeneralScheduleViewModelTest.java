/*
 * Drives GeneralScheduleViewModel through the agenda of event 1: loading its days, the list and
 * grid of one day, a place filter, and attending while signed out. Setup stores the agenda, then
 * builds the real use cases over storages that share one in-memory database and preferences. The
 * io scheduler is swapped for trampoline, so the use-case chains run on the calling thread. Room
 * still answers on its own threads, so each test waits for the days before asserting. After that
 * first wait, day switches and view-type toggles are read at once.
 */
package com.quaderel.app.ui.event.agenda.generalschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.agenda.items.IndicatorItem;
import app.agenda.items.ProgressIndicatorItem;

import bannerusecase.GetBannersFromEventUseCase;

import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.app.ui.agenda.model.AgendaGridColumn;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.data.storage.agenda.GeneralScheduleStorage;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.ticket.TicketStorage;
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase;
import com.quaderel.domain.agenda.SessionsListItem;
import com.quaderel.domain.agenda.generalschedule.usecase.GetGeneralScheduleUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaSessionsUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import component.CheckIfComponentDataIsLoadedUseCase;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedule.GeneralScheduleUIModel;
import schedule.GridViewType;

import ticket.BuyAgendaSessionTicketUseCase;
import ticket.DeleteAgendaSessionTicketUseCase;

/**
 * J13 (the general schedule: days, list and grid, filters) through GeneralScheduleViewModel, built
 * with what the DI graph gives it, over GeneralScheduleStorage, an in-memory RoomDB and the backend
 * stand-in: event 1's agenda component 11 holds 501 (Monday 9:30-10:30, Hall A) and 502 (Tuesday
 * 10:00-12:00, Hall B, with 503 nested in it).
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralScheduleViewModelTest extends StorageTestSupport {

    private GeneralScheduleViewModel viewModel;

    @Before
    public void start() throws Exception {
        // With io on trampoline, the view model's work completes on the test thread, except for
        // Room's own callbacks.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeAgendaOfEvent1();
        // Gives the preferences a current event, with a time zone and colours, before the view
        // model reads them.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", new EventColorsDomainModel("#1E88E5", "#1E88E5", "#1E88E5",
                "#FFFFFF", "#212121", "#FFFFFF", "#1E88E5", "#FAFAFA"));
        SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
        AgendaStorage agenda = agendaStorage();
        GeneralScheduleStorage schedule = new GeneralScheduleStorage(RuntimeEnvironment.getApplication(), db, preferences,
                restApi, db.getAgendaComponentDao(), db.getSessionDao(), db.getAgendaNoteDao(), db.getSessionVoteDao(),
                db.getSessionTrackDao(), db.getEventSessionMapperDao(), db.getEventSessionDao(), db.getSessionSpeakerDao());
        TicketStorage tickets = new TicketStorage(db, preferences, db.getAgendaItemDao(), db.getNewsDao(),
                db.getAgendaRoomDao(), db.getSpeakerDetailDao(), restApi);
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        // Only the agenda and events storages reach CheckIfComponentDataIsLoadedUseCase. Its other
        // dependencies are null, so any flow that touches them would throw here.
        viewModel = new GeneralScheduleViewModel(RuntimeEnvironment.getApplication(), preferences,
                new CheckIfComponentDataIsLoadedUseCase(facade, agenda, null, null, null, events, null, null, null, null,
                        null, null, null, null, null, null, null),
                new ObserveAgendaComponentsUseCase(facade, schedule), new GetGeneralScheduleUseCase(facade, schedule, tickets),
                new LoadAgendaSessionsUseCase(facade, schedule),
                new HandleAgendaSessionSelectionUseCase(preferences, preferences, new ChangeMyScheduleUseCase(agenda, facade),
                        new BuyAgendaSessionTicketUseCase(agenda, facade), new DeleteAgendaSessionTicketUseCase(agenda, facade), facade),
                new SaveAgendaFiltersUseCase(preferences, facade), new GetBannersFromEventUseCase(events, facade), preferences);
    }

    @After
    public void stop() {
        // Resets every scheduler handler, so the trampoline does not leak into other test classes.
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until the condition holds (Room answers on its own threads). */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about three seconds. The loop gives up quietly, so a timeout
        // only shows in the caller's assertion.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle delivers anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Section rows appear as their label and session rows as their title. Any other item kind
     * would throw ClassCastException.
     */
    private List<String> shownRows() {
        List<String> rows = new ArrayList<>();
        for (SessionsListItem item : viewModel.sessionsLiveData.getValue()) {
            rows.add(item instanceof SessionsListItem.SectionItem ? ((SessionsListItem.SectionItem) item).section
                    : ((SessionsListItem.SessionItem) item).session.title);
        }
        return rows;
    }

    /**
     * Waits for the exact day count, then asserts it, so a timeout fails with the sizes compared.
     */
    private void awaitDays(int count) throws InterruptedException {
        await(() -> viewModel.daysLiveData.getValue() != null && viewModel.daysLiveData.getValue().size() == count);
        assertEquals(count, viewModel.daysLiveData.getValue().size());
    }

    @Test
    public void theComponentsSessionsAreShownDayByDayAsAListAndAsAGrid() throws Exception {
        viewModel.observeAgendaComponents(11);
        awaitDays(2);

        assertEquals(11, (int) viewModel.getCurrentlySelectedComponentId());
        assertEquals(List.of("Mon 01.03", "Tue 02.03"), viewModel.daysLiveData.getValue());
        // The first day is selected by default, so the list starts with its 09:30 section row and
        // then its only session.
        assertEquals(List.of("09:30", "Opening keynote"), shownRows());
        List<IndicatorItem> hours = viewModel.hoursLiveData.getValue();
        assertEquals(1, hours.size());
        assertTrue(hours.get(0) instanceof ProgressIndicatorItem);
        assertEquals("09", hours.get(0).indicator.time);

        // The toggle switches to the grid at once, and the grid data for the selected day is
        // already present.
        viewModel.toggleViewType();
        assertTrue(viewModel.viewTypeLiveData.getValue().viewType instanceof GridViewType);
        AgendaGridColumn hallA = viewModel.gridSessionsLiveData.getValue().get(0);
        assertEquals("Hall A", hallA.title);
        assertEquals(2, hallA.items.size());
        // The grid starts at the full hour. Session 501 begins at 9:30, so the column opens with
        // an empty cell of 0.5 hours: 9:30 minus 9:00.
        assertEquals(null, hallA.items.get(0).session);
        assertEquals(0.5, hallA.items.get(0).sectionHours, 0.001);
        assertEquals(501, hallA.items.get(1).session.id);
        // Session 501 spans 9:30 to 10:30, so the grid needs two hour marks, 09:00 and 10:00.
        assertEquals(2, viewModel.gridIndicatorsLiveData.getValue().size());
        assertEquals("09:00", viewModel.gridIndicatorsLiveData.getValue().get(0).time);

        // Day index 1 is the second day. Its list puts the section row first and the session
        // second.
        viewModel.selectDay(1);
        assertEquals("Workshop", shownRows().get(1));
        // Session 503 does not get its own grid cell; it is reached through the nestedSessions of
        // the first session in the column.
        assertEquals(503, viewModel.gridSessionsLiveData.getValue().get(0).items.get(0).session.nestedSessions.get(0).id);
    }

    @Test
    public void aChosenPlaceHidesTheOtherPlacesSessionsUntilTheChoiceIsCleared() throws Exception {
        viewModel.observeAgendaComponents(11);
        awaitDays(2);

        viewModel.getFilters();
        // getFilters answers by posting a ShowFilterPopup. Category index 1 holds the places, in
        // the order Hall A, Hall B.
        List<FilterCategory> categories = ((GeneralScheduleUIModel.ShowFilterPopup) viewModel.filterPopupLiveData.getValue()).filterCategories;
        FilterCategory places = categories.get(1);
        assertEquals(List.of("Hall A", "Hall B"), List.of(places.getFilterItems().get(0).getName(), places.getFilterItems().get(1).getName()));
        assertFalse(places.getFilterItems().get(0).isChecked());
        places.getFilterItems().get(1).setChecked(true);
        // Only the second day has a session in Hall B, so applying the filter leaves one day.
        viewModel.filterSessions(categories);
        awaitDays(1);

        assertEquals(List.of("Tue 02.03"), viewModel.daysLiveData.getValue());
        assertTrue(viewModel.filtersStateLiveData.getValue().filtersApplied);
        // Reopening the popup shows Hall B still checked, so the applied choice was kept.
        viewModel.getFilters();
        FilterItem hallB = ((GeneralScheduleUIModel.ShowFilterPopup) viewModel.filterPopupLiveData.getValue()).filterCategories.get(1).getFilterItems().get(1);
        assertTrue(hallB.isChecked());

        hallB.setChecked(false);
        viewModel.filterSessions(((GeneralScheduleUIModel.ShowFilterPopup) viewModel.filterPopupLiveData.getValue()).filterCategories);
        // Clearing the only checked place brings both days back and marks no filter as applied.
        awaitDays(2);
        assertFalse(viewModel.filtersStateLiveData.getValue().filtersApplied);
    }

    @Test
    public void attendingASessionSignedOutAsksForSignIn() throws Exception {
        viewModel.observeAgendaComponents(11);
        awaitDays(2);

        // Index 1 is the first session of the first day, because index 0 is its section row.
        // Passing true asks to attend it, and no profile was loaded in this setup.
        viewModel.handleSessionSelection(((SessionsListItem.SessionItem) viewModel.sessionsLiveData.getValue().get(1)).session, true);
        await(() -> viewModel.stateLiveData.getValue() != null);

        assertEquals(GeneralScheduleUIModel.AuthorizationRequired.INSTANCE, viewModel.stateLiveData.getValue());
    }
}
