/*
 * A Paging factory that chooses the search data source from the runtime type of useCase and casts
 * params to the body type that source needs. Paging calls create for the first list and again
 * after each invalidation, so each call builds a new source over the same use case, params,
 * disposables and error handler. Five of the six branches use data sources defined elsewhere. The
 * event check-in search uses the nested source here, which loads every match in one request and
 * never pages further.
 */
package pagedsource

import androidx.paging.DataSource
import androidx.paging.ItemKeyedDataSource
import app.attendee.domain.SearchAttendeesDomainBody
import app.attendee.domain.SearchComponentAttendeesDomainBody
import app.domain.event.SearchForEventsDomainBody
import app.domain.ticket.SearchWithPagingDomainBody
import app.domain.ticket.SearchWithoutPagingDomainBody
import attendees.SearchAttendeesUseCase
import attendees.SearchComponentAttendeesUseCase
import checkin.SearchAgendaCheckInUsersUseCase
import checkin.SearchEventCheckInUsersUseCase
import com.quaderel.app.ui.event.admin.checkin.agenda.pagination.SearchCheckInAgendaTicketsDataSource
import com.quaderel.app.ui.event.pelravan.person.pagination.SearchComponentUsersDataSource
import com.quaderel.app.ui.global.search.pagination.attendees.AttendeesSearchPaginationDataSource
import com.quaderel.app.ui.global.search.pagination.events.EventSearchPaginationDataSource
import com.quaderel.app.ui.global.search.pagination.friends.FriendsSearchPaginationDataSource
import events.SearchEventsUseCase
import friends.SearchFriendsUseCase
import friendsearch.SearchFriendsParams
import io.reactivex.disposables.CompositeDisposable
import wd.CheckInEventTicketResult
import wd.SearchResult

/**
 * The paged search results of one query: each [create] builds the data source that fits the search
 * use case given (events, friends, attendees, check-in tickets of the event or of a session,
 * component attendees) over [params]. Every request joins [compositeDisposable]; failures go to
 * [onError].
 */
class EventsSourceFactory(
    private val useCase: Any,
    private val params: Any,
    private val compositeDisposable: CompositeDisposable,
    private val onError: (Throwable) -> Unit,
) : DataSource.Factory<Any, SearchResult>() {

    /**
     * A params object of the wrong type for its use case throws ClassCastException, and an
     * unrecognised use case throws IllegalArgumentException. Both happen inside create, when
     * Paging builds the source. The outer cast widens each branch's source to DataSource<Any,
     * SearchResult> without checking it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(): DataSource<Any, SearchResult> = when (useCase) {
        is SearchEventsUseCase ->
            EventSearchPaginationDataSource(useCase, params as SearchForEventsDomainBody, compositeDisposable, onError)
        is SearchFriendsUseCase ->
            FriendsSearchPaginationDataSource(useCase, params as SearchFriendsParams, compositeDisposable, onError)
        is SearchAttendeesUseCase ->
            AttendeesSearchPaginationDataSource(useCase, params as SearchAttendeesDomainBody, compositeDisposable, onError)
        is SearchAgendaCheckInUsersUseCase ->
            SearchCheckInAgendaTicketsDataSource(useCase, params as SearchWithPagingDomainBody, compositeDisposable, onError)
        is SearchEventCheckInUsersUseCase ->
            EventCheckInSearchDataSource(useCase, params as SearchWithoutPagingDomainBody, compositeDisposable, onError)
        is SearchComponentAttendeesUseCase ->
            SearchComponentUsersDataSource(useCase, params as SearchComponentAttendeesDomainBody, compositeDisposable, onError)
        else -> throw IllegalArgumentException("No paged search for ${useCase.javaClass.name}")
    } as DataSource<Any, SearchResult>

    /** The event check-in search: one page of matching ticket reservations, with nothing after it. */
    private class EventCheckInSearchDataSource(
        private val useCase: SearchEventCheckInUsersUseCase,
        private val body: SearchWithoutPagingDomainBody,
        private val compositeDisposable: CompositeDisposable,
        private val onError: (Throwable) -> Unit,
    ) : ItemKeyedDataSource<Int, SearchResult>() {

        // The key is the ticket reservation's id. It assumes every item is a
        // CheckInEventTicketResult, which holds because loadInitial produces only those.
        override fun getKey(item: SearchResult): Int = (item as CheckInEventTicketResult).checkInEventTicket.id

        // Ignores the requested key and load size and sends the whole body in one request. Each
        // returned ticket is wrapped as a CheckInEventTicketResult.
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<SearchResult>) {
            // Adding the request to the shared disposable lets the owner cancel an unfinished
            // search by clearing it. On failure, onError runs and the callback never gets a
            // result.
            compositeDisposable.add(
                useCase.execute(body).subscribe(
                    { tickets -> callback.onResult(tickets.map(::CheckInEventTicketResult)) },
                    { onError(it) }
                )
            )
        }

        // Neither load method calls its callback, so the list never grows past the first load in
        // either direction.
        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<SearchResult>) {}

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<SearchResult>) {}
    }
}
