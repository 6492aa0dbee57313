/*
 * Builds a DashboardViewModel with its use cases over the test database and REST client and
 * records each state it posts, in order, into a list the tests inspect. The tests call initialize,
 * loadMyEvents and loadEventsNearYou and read the first or last recorded state; paged lists are
 * read through valueOf, and loadAround on the last item pulls in the next page. A See All view
 * model is also checked for how a failed first page is reported, and shouldOfferMagicLink for
 * answering true only on its first call.
 */
package com.quaderel.app.ui.global.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.paging.PagedList;
import app.eventlist.PaginatedEventList;
import com.quaderel.app.base.networkobserver.InfoNetworkState;
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;
import com.quaderel.app.ui.widget.eventlist.EventListType;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.initialization.InitializationUseCase;
import com.quaderel.domain.people.PeopleTestSupport;
import dashboard.DashboardViewState;
import dashboard.LoadingFinished;
import dashboard.MyEventsLoaded;
import dashboard.PaginatedEventListLoaded;
import eventusecase.GetEventsByLocationUseCase;
import eventusecase.GetEventsUseCase;
import events.LoadMyEventsUseCase;
import events.ObserveMyEventsUseCase;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J07 (dashboard): DashboardViewModel, built as the DI graph builds it, shows the server's event lists (the first as
 * the featured events, each list paged: the next page comes from the stand-in as the list is scrolled), the user's
 * events once signed in, the events near a location, and offers the magic-link sign-in once to a user not signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelTest extends PeopleTestSupport {

    /**
     * Rebuilt before each test, so no state carries over between tests.
     */
    private DashboardViewModel viewModel;
    /**
     * Each status posted since the observer was added, oldest first; tests index it from the start
     * or from the end.
     */
    private final List<DashboardViewState> states = new ArrayList<>();

    @Before
    public void createViewModel() {
        // One events storage serves both the observing and the loading use case.
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        ObserveMyEventsUseCase observeMyEvents = new ObserveMyEventsUseCase(events, facade);
        // The same ObserveMyEventsUseCase is passed in both places the constructor takes one.
        viewModel = new DashboardViewModel(RuntimeEnvironment.getApplication(), new InitializationUseCase(facade, restApi),
                new GetEventsUseCase(restApi, facade), observeMyEvents, new LoadMyEventsUseCase(events, facade),
                new GetEventsByLocationUseCase(restApi, facade), observeMyEvents, preferences, preferences);
        // observeForever needs no lifecycle owner, and it is added before any call so no posted
        // state is missed.
        viewModel.getStatusLiveData().observeForever(states::add);
    }

    /**
     * Collects the names of the items the paged list holds now, so a page loaded later shows up as
     * a longer list.
     */
    private static List<String> names(PagedList<EventDomainModel> list) {
        List<String> names = new ArrayList<>();
        for (EventDomainModel event : list) {
            names.add(event.name);
        }
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theEventListsShowAndAListLoadsItsNextPage() {
        viewModel.initialize();

        // The last state is LoadingFinished while the first carries the lists, so the lists are
        // posted before loading is marked done.
        assertSame(LoadingFinished.INSTANCE, states.get(states.size() - 1));
        // The cast is unchecked because the state's field is not typed as a list of
        // PaginatedEventList.
        List<PaginatedEventList> lists = (List<PaginatedEventList>) ((PaginatedEventListLoaded) states.get(0)).paginatedEventLists;
        assertEquals(2, lists.size());
        assertEquals("Upcoming events", lists.get(0).title);
        PagedList<EventDomainModel> upcoming = valueOf(lists.get(0).livePagedLists);
        // the init answer's first page (two events a page), then the next page as the end is reached
        assertEquals(List.of("Open Conference", "Closed Workshop"), names(upcoming));
        // loadAround on the last index makes the paged list fetch the next page, taking it from
        // two names to three.
        upcoming.loadAround(upcoming.size() - 1);
        assertEquals(List.of("Open Conference", "Closed Workshop", "Autumn Meetup"), names(upcoming));
        // The second list holds a single event.
        assertEquals(List.of("Open Conference"), names(valueOf(lists.get(1).livePagedLists)));

        // the screen comes back (from See all): the lists as loaded show again
        states.clear();
        viewModel.initialize();
        // assertSame shows the very list object from the first initialize is posted again rather
        // than rebuilt, and only two states follow.
        assertSame(lists, ((PaginatedEventListLoaded) states.get(0)).paginatedEventLists);
        assertSame(LoadingFinished.INSTANCE, states.get(1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSignedInUserSeesTheirEventsAndTheNearestEventsComeFirst() {
        // Writes the sign-in flag into the shared preferences file the preferences object reads;
        // commit rather than apply, so the value is stored before the next line runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putBoolean("_preferences_user_authorization", true).commit();
        // A signed-in user is not offered the magic link.
        assertFalse(viewModel.shouldOfferMagicLink());

        viewModel.loadMyEvents();
        // The newest state is the user's events, holding one event.
        List<EventDomainModel> mine = (List<EventDomainModel>) ((MyEventsLoaded) states.get(states.size() - 1)).myEvents;
        assertEquals(1, mine.size());
        assertEquals("Open Conference", mine.get(0).name);

        // near Gdansk: the Autumn Meetup first
        viewModel.loadEventsNearYou(new Pair<>(18.6, 54.3));
        // The state class is written out in full because it is not imported.
        PaginatedEventList nearYou = ((dashboard.EventsNearYouLoaded) states.get(states.size() - 1)).eventsNearYou;
        assertEquals("Autumn Meetup", names(valueOf(nearYou.livePagedLists)).get(0));
    }

    @Test
    public void aSeeAllListWhoseFirstPageFailsShowsTheError() throws Exception {
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        SeeAllEventsViewModel seeAll = new SeeAllEventsViewModel(RuntimeEnvironment.getApplication(),
                new GetEventsUseCase(restApi, facade), new GetEventsByLocationUseCase(restApi, facade), new ObserveMyEventsUseCase(events, facade));

        // a list the server no longer has
        assertEquals(0, valueOf(seeAll.events(new SeeAllEventsConfig("Gone", EventListType.PAGINATED_EVENTS, 999, null))).size());
        // The server's error message reaches the network LiveData as an InfoNetworkState, while
        // the list itself comes back empty instead of failing.
        assertEquals(new InfoNetworkState("No such event list."), seeAll.getNetworkLiveData().getValue());

        // the events near the user, with no connection
        SeeAllEventsViewModel nearYou = new SeeAllEventsViewModel(RuntimeEnvironment.getApplication(),
                new GetEventsUseCase(restApi, facade), new GetEventsByLocationUseCase(restApi, facade), new ObserveMyEventsUseCase(events, facade));
        // Stopping the test server makes the request fail for lack of a connection, which the view
        // model reports as the offline model.
        server.shutdown();
        assertEquals(0, valueOf(nearYou.events(new SeeAllEventsConfig("Near you", EventListType.EVENTS_NEAR_YOU, null, new Pair<>(18.6, 54.3)))).size());
        assertSame(NetworkOfflineUIModel.INSTANCE, nearYou.getNetworkLiveData().getValue());
    }

    @Test
    public void theMagicLinkIsOfferedOnceToAUserNotSignedIn() {
        // The first call offers the magic link to a user not signed in and the second does not.
        assertTrue(viewModel.shouldOfferMagicLink());
        assertFalse(viewModel.shouldOfferMagicLink());
    }
}
