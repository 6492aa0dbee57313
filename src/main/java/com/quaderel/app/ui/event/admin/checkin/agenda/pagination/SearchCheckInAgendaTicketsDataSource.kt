/*
 * Feeds a paged list with agenda check-in search results, fetched through the use case with the
 * shared domain body as the query. The initial load and each forward load send the same request,
 * wrap every returned item in a CheckInAgendaTicketResult and pass the list to the paging
 * callback, while errors go to the error callback instead. Each subscription joins the injected
 * disposable group, so disposing it cancels pending loads. The current page lives in the body's
 * pageNumber, and only loadAfter changes it.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda.pagination

import androidx.paging.ItemKeyedDataSource
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import app.domain.ticket.SearchWithPagingDomainBody
import wd.CheckInAgendaTicketResult
import wd.SearchResult
import checkin.SearchAgendaCheckInUsersUseCase

class SearchCheckInAgendaTicketsDataSource(
    private val _searchAgendaCheckInUsersUseCase: SearchAgendaCheckInUsersUseCase,
    private val _domainBody: SearchWithPagingDomainBody,
    private val _compositeDisposable: DisposableGroup,
    private val _onErrorCallback: ((Throwable) -> Unit)
) : ItemKeyedDataSource<String, SearchResult>() {

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<SearchResult>
    ) {
        // Ignores the requested initial key and fetches whatever page the body currently holds.
        _compositeDisposable.add(
            _searchAgendaCheckInUsersUseCase.execute(argument = _domainBody).map { list ->
                val mappedList = mutableListOf<CheckInAgendaTicketResult>()
                list.forEach { item ->
                    mappedList.add(CheckInAgendaTicketResult(item))
                }
                return@map mappedList
            }.subscribe({ list ->
                onSuccess(list, callback)
            }, { throwable ->
                _onErrorCallback(throwable)
            })
        )
    }

    // Only forward paging is supported.
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<SearchResult>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<SearchResult>
    ) {
        // Incremented before the request, so a body starting at page 1 makes the first loadAfter
        // fetch page 2.
        _domainBody.pageNumber++
        _compositeDisposable.add(
            _searchAgendaCheckInUsersUseCase.execute(argument = _domainBody).map { list ->
                val mappedList = mutableListOf<CheckInAgendaTicketResult>()
                list.forEach { item ->
                    mappedList.add(CheckInAgendaTicketResult(item))
                }
                return@map mappedList
            }.subscribe({ list ->
                onSuccess(list, callback)
            }, { throwable ->
                _onErrorCallback(throwable)
            })
        )
    }

    /**
     * LoadInitialCallback extends LoadCallback, so both loads share this path and report no
     * position or total count.
     */
    private fun onSuccess(
        list: List<CheckInAgendaTicketResult>,
        callback: LoadCallback<SearchResult>
    ) {
        callback.onResult(list)
    }

    override fun getKey(item: SearchResult): String {
        // The cast holds for every item this source emits, because each one is wrapped as
        // CheckInAgendaTicketResult.
        return (item as CheckInAgendaTicketResult).checkInAgendaTicket.uuid
    }
}
