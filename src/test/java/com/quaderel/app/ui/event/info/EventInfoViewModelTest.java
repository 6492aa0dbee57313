package com.quaderel.app.ui.event.info;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import app.domain.event.LoadEventDomainBody;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.people.PeopleTestSupport;
import events.ObserveMyEventsUseCase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J12 (event info): EventInfoViewModel, built as the DI graph builds it, shows the stored event of the component
 * (with its website and social links), and the change of the stored event.
 */
@RunWith(RobolectricTestRunner.class)
public class EventInfoViewModelTest extends PeopleTestSupport {

    @Test
    public void theStoredEventShowsAndItsChangesFollow() {
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        events.loadEventWithComponents(new LoadEventDomainBody(1, true)).blockingGet();
        EventInfoViewModel viewModel = new EventInfoViewModel(new ObserveMyEventsUseCase(events, facade));

        LiveData<EventDomainModel> event = viewModel.event(1);
        List<EventDomainModel> shown = new ArrayList<>();
        event.observeForever(shown::add);
        assertEquals(1, shown.size());
        assertEquals("Open Conference", shown.get(0).name);
        assertEquals("https://example.com/open-conference", shown.get(0).websiteUrl);
        assertEquals("https://facebook.example.com/openconference", shown.get(0).facebookUrl);

        db.runInTransaction(() -> execSQL("UPDATE events SET title = 'Open Conference 2027' WHERE event_id = 1"));
        assertEquals("Open Conference 2027", shown.get(shown.size() - 1).name);
        // another stored event does not show here
        db.runInTransaction(() -> execSQL("UPDATE events SET title = 'Moved' WHERE event_id = 2"));
        assertEquals("Open Conference 2027", shown.get(shown.size() - 1).name);
    }
}
