/*
 * Tests the availability editor for the current event through AvailabilityViewModel, built from
 * real unavailability and event storages over the test database and REST client. Before each test
 * event 1 is stored and made current in the Warsaw zone, and each of the three LiveData gets an
 * observer that is never removed, so their values can be read with getValue. The first test loads
 * the first day, finds it wholly free, sends availability from nine to five, and checks that the
 * server holds two unavailability periods. The second test makes an event current that the server
 * does not know and expects a not-found network state.
 */
package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;

import app.domain.event.EventIdDomainBody;
import availabilitystate.AvailabilitySentState;
import com.quaderel.app.base.networkobserver.NetworkUIModel;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.events.UnavailabilityStorage;
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;
import java.util.Collections;
import java.util.List;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scheduleitem.AvailabilityItem;
import usecase.ObserveDaysWithUnavailabilityUseCase;
import usecase.SendUnavailabilityUseCase;

/** J30: the availability editor of the current event's days, through AvailabilityViewModel over the unavailability storage. */
@RunWith(RobolectricTestRunner.class)
public class AvailabilityViewModelTest extends PeopleTestSupport {

    /**
     * The zone the current event is saved with, so the expected times are computed the same way as
     * the event's days.
     */
    private static final DateTimeZone WARSAW = DateTimeZone.forID("Europe/Warsaw");

    private AvailabilityViewModel viewModel;

    @Before
    public void currentEventWithItsDays() {
        storeEvent(1);
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        UnavailabilityStorage unavailability = new UnavailabilityStorage(db, restApi, db.getAgendaNoteDao(), db.getAgendaItemDao(),
                db.getUnavailabilityQueryDao(), preferences);
        viewModel = new AvailabilityViewModel(new LoadUnavailabilityUseCase(unavailability, events, facade),
                new ObserveDaysWithUnavailabilityUseCase(unavailability, facade), new SendUnavailabilityUseCase(unavailability, facade),
                new TransformAvailabilityToUnavailabilityUseCase(facade), new TransformUnavailabilityToAvailabilityUseCase(facade), preferences);
        // Empty observers keep the three LiveData active for the whole test; the checks read their
        // values through getValue.
        viewModel.getAvailabilityLiveData().observeForever(items -> { });
        viewModel.getStateLiveData().observeForever(state -> { });
        viewModel.getNetworkLiveData().observeForever(model -> { });
    }

    /**
     * Gives epoch milliseconds for an hour of a given day in the month and year fixed here, in the
     * Warsaw zone; for example, at(1, 9) is 09:00 on day 1.
     */
    private static long at(int day, int hour) {
        return new DateTime(2027, 3, day, hour, 0, WARSAW).getMillis();
    }

    @Test
    public void theFirstDayStartsFreeAndAvailabilityFromNineToFiveIsSentAsTheRestOfTheDay() {
        viewModel.loadAvailability();
        viewModel.observeAvailability();
        List<AvailabilityItem> free = viewModel.getAvailabilityLiveData().getValue();
        // The current day is the event's first day.
        assertEquals("2027-03-01", viewModel.getCurrentDay().date);
        assertEquals(1, free.size());
        // With nothing stored, the one free item runs from midnight of day 1 to midnight of day 2,
        // the whole day.
        assertEquals(at(1, 0), free.get(0).start);
        assertEquals(at(2, 0), free.get(0).end);

        // Sends availability from 9 to 17 on day 1; the view model turns it into unavailability
        // for the rest of that day.
        viewModel.sendAvailability(Collections.singletonList(new AvailabilityItem(viewModel.getCurrentDay(), at(1, 9), at(1, 17))));

        assertEquals(AvailabilitySentState.INSTANCE, viewModel.getStateLiveData().getValue());
        AvailabilityItem kept = viewModel.getAvailabilityLiveData().getValue().get(0);
        assertEquals(at(1, 9), kept.start);
        assertEquals(at(1, 17), kept.end);
        // Two periods, from 0 to 9 and from 17 to midnight: the parts of day 1 outside the sent
        // availability.
        assertEquals(2, restApi.getUnavailabilities(new EventIdDomainBody(1)).blockingGet().size());
    }

    @Test
    public void anEventTheServerDoesNotKnowIsReportedAsNotFound() {
        // Event 99 is stored locally but unknown to the server, so the load reports EventNotFound.
        storeEvent(99);
        preferences.saveCurrentEvent(99, "Europe/Warsaw", null);
        viewModel.loadAvailability();
        assertEquals(NetworkUIModel.EventNotFound.INSTANCE, viewModel.getNetworkLiveData().getValue());
    }
}
