/*
 * Runs event and attendee searches through the same paged source factory the search screen uses
 * and checks the loaded results and that no error was reported. search builds a LivePagedList of
 * ten items a page without placeholders and takes its current value; errors the factory reports
 * land in a shared list checked after each search. A further test sends a search config through an
 * Intent parcel and reads it back.
 */
package com.quaderel.app.ui.global.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import app.attendee.domain.SearchAttendeesDomainBody;
import app.domain.event.SearchForEventsDomainBody;
import attendees.SearchAttendeesUseCase;
import com.quaderel.domain.people.PeopleTestSupport;
import events.SearchEventsUseCase;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pagedsource.EventsSourceFactory;
import wd.EventResult;
import wd.PersonResult;
import wd.SearchResult;

/**
 * J08 (search): the paged server searches as SearchViewModel runs them for a typed phrase (EventsSourceFactory over
 * the search use cases, ten a page), over the backend stand-in; the config reaches the search screen through its
 * Intent. (SearchViewModel itself waits for the tickets part's purchase dates; see the left-out list.)
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends PeopleTestSupport {

    /**
     * Handed to each source factory for the subscriptions it starts.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Throwable> errors = new ArrayList<>();

    private PagedList<SearchResult> search(Object useCase, Object params) {
        // The error callback is a Kotlin function returning Unit, so the lambda returns
        // Unit.INSTANCE after recording the error.
        EventsSourceFactory factory = new EventsSourceFactory(useCase, params, disposables, error -> {
            errors.add(error);
            return Unit.INSTANCE;
        });
        // With placeholders off, size counts only the items actually loaded.
        PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(10).build();
        return valueOf(new LivePagedListBuilder<>(factory, config).build());
    }

    @Test
    public void eventsAndAttendeesAreFoundByTheTypedPhrase() {
        // The phrase matches a single event.
        PagedList<SearchResult> events = search(new SearchEventsUseCase(facade, restApi), new SearchForEventsDomainBody("meetup", null));
        assertEquals(1, events.size());
        assertEquals("Autumn Meetup", ((EventResult) events.get(0)).event.name);

        PagedList<SearchResult> attendees = search(new SearchAttendeesUseCase(restApi, facade),
                new SearchAttendeesDomainBody(1, null, null, "ewa", null, null, Collections.emptyList()));
        assertEquals(1, attendees.size());
        assertEquals("Ewa", ((PersonResult) attendees.get(0)).person.getFirstName());
        // Neither search reported an error.
        assertTrue(errors.isEmpty());
    }

    @Test
    public void aPhraseNothingHoldsFindsNothing() {
        // A phrase with no match yields an empty list, not an error.
        assertTrue(search(new SearchEventsUseCase(facade, restApi), new SearchForEventsDomainBody("no such event", null)).isEmpty());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void theConfigReachesTheSearchScreenThroughItsIntent() {
        Intent intent = new Intent().putExtra("EXTRA_SEARCH_CONFIG", new SearchConfig.ExhibitorSearchConfig(12, "Robots"));
        // Writing the whole Intent to a Parcel and reading it back runs the config through its
        // Parcelable code, as happens between Android screens.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the data just written.
        parcel.setDataPosition(0);
        SearchConfig config = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("EXTRA_SEARCH_CONFIG");
        parcel.recycle();
        assertEquals(new SearchConfig.ExhibitorSearchConfig(12, "Robots"), config);
        // The exhibitor config reports search type 425.
        assertEquals(425, config.getSearchType());
    }
}
