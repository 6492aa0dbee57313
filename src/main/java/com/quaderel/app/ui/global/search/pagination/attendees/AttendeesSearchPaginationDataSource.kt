/*
 * Feeds a Paging list with attendee search results, paging forward by attendee id. loadInitial
 * runs the search use case with the given arguments. loadAfter reruns it with the same arguments
 * plus the last loaded id, so each later page continues after the previous one. Both routes pass
 * the returned persons to onSuccess, which wraps them as PersonResult items for the paging
 * callback. Subscriptions go into the shared CompositeDisposable so its owner can cancel them, and
 * failures go to the error callback instead of the paging callback.
 */
package com.quaderel.app.ui.global.search.pagination.attendees

import androidx.paging.ItemKeyedDataSource
import attendees.SearchAttendeesUseCase
import app.attendee.domain.SearchAttendeesDomainBody
import io.reactivex.disposables.CompositeDisposable
import wd.PersonResult
import wd.SearchResult
import app.domain.event.PersonsSearchResultDomainModel

class AttendeesSearchPaginationDataSource(private val _searchAttendeesUseCase: SearchAttendeesUseCase,
                                          private val _searchArguments: SearchAttendeesDomainBody,
                                          private val _compositeDisposable: CompositeDisposable,
                                          private val _onErrorCallback: (Throwable) -> Unit) :
        ItemKeyedDataSource<String, SearchResult>() {

    // The attendee's id is the paging key
    override fun getKey(item: SearchResult): String {
        // The cast holds because onSuccess builds only PersonResult items.
        return (item as PersonResult).person.id
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<SearchResult>) {
        val searchAttendeesDisposable: io.reactivex.disposables.Disposable = _searchAttendeesUseCase
                .execute(_searchArguments)
                .subscribe({ searchResult ->
                    onSuccess(searchResult, callback)
                }, { throwable -> _onErrorCallback(throwable) })
        _compositeDisposable.add(searchAttendeesDisposable)
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<SearchResult>) {
        // Same search, continued after the last loaded attendee
        val searchAttendeesDisposable: io.reactivex.disposables.Disposable = _searchAttendeesUseCase
                .execute(with(_searchArguments) {
                    // params.key is the id that getKey returned for the last loaded item, so a
                    // last attendee with id "p9" makes the next request start after that attendee.
                    // Every other field, including limit, is copied unchanged.
                    SearchAttendeesDomainBody(eventId, componentId, sessionId, searchQuery, limit, params.key, filterTagIds)
                }).subscribe({ searchResponse ->
                    onSuccess(searchResponse, callback)
                }, { throwable -> _onErrorCallback(throwable) })
        _compositeDisposable.add(searchAttendeesDisposable)
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<SearchResult>) {}

    private fun onSuccess(searchResult: PersonsSearchResultDomainModel,
                          callback: LoadCallback<SearchResult>) {
        val attendees: MutableList<SearchResult> = mutableListOf()

        searchResult.persons.forEach {
            attendees.add(PersonResult(it))
        }
        callback.onResult(attendees)
    }
}
