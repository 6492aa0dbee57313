/*
 * Feeds a Paging list with event search results keyed by event id. loadInitial runs the search use
 * case once and converts the domain result with FilterItemUtils.toSearchEventsUI. onSuccess then
 * wraps each event as an EventResult for the paging callback. loadAfter and loadBefore return
 * without loading, so the list holds only what the initial request returns. The subscription is
 * added to the shared CompositeDisposable, and errors go to the error callback.
 */
package com.quaderel.app.ui.global.search.pagination.events

import androidx.paging.ItemKeyedDataSource
import com.quaderel.app.ui.FilterItemUtils
import events.SearchEventsUseCase
import io.reactivex.disposables.CompositeDisposable
import wd.EventResult
import wd.SearchEventsUIModel
import wd.SearchResult
import app.domain.event.SearchForEventsDomainBody

class EventSearchPaginationDataSource(private val _searchForEventsUseCase: SearchEventsUseCase,
                                      private val _searchArguments: SearchForEventsDomainBody,
                                      private val _compositeDisposable: CompositeDisposable,
                                      private val _onErrorCallback: (Throwable) -> Unit) :
        ItemKeyedDataSource<Int, SearchResult>() {

    // The event's id is the paging key
    override fun getKey(item: SearchResult): Int {
        // The cast holds because onSuccess builds only EventResult items.
        return (item as EventResult).event.id
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<SearchResult>) {
        val disposable = _searchForEventsUseCase.execute(_searchArguments)
                .map(FilterItemUtils::toSearchEventsUI)
                .subscribe({ searchResult ->
                    onSuccess(searchResult, callback)
                }, { throwable -> _onErrorCallback(throwable) })
        _compositeDisposable.add(disposable)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<SearchResult>) {}

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<SearchResult>) {}

    private fun onSuccess(searchResult: SearchEventsUIModel,
                          callback: LoadCallback<SearchResult>) {
        val eventResults: MutableList<SearchResult> = mutableListOf()

        searchResult.events.forEach {
            eventResults.add(EventResult(it))
        }
        // An empty events list still reaches the callback and gives an empty page.
        callback.onResult(eventResults)
    }
}
