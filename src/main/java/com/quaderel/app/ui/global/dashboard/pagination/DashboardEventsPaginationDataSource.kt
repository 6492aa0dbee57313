/*
 * Feeds a Paging list with the events of one event list, loaded forward only and keyed by event
 * id. If the list passed in is non-empty, loadInitial delivers it as the first page without a
 * request; otherwise it requests with a null key. loadAfter requests the page after the last
 * loaded item's id. Each request's observer is added to the shared CompositeDisposable so its
 * owner can cancel pending loads, and failures go to the error callback, leaving the page
 * undelivered.
 */
package com.quaderel.app.ui.global.dashboard.pagination

import android.annotation.SuppressLint
import androidx.paging.ItemKeyedDataSource
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.event.model.EventDomainModel
import eventusecase.GetEventsUseCase
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.disposables.CompositeDisposable

class DashboardEventsPaginationDataSource(
    private val _getEventsUseCase: GetEventsUseCase,
    private val _eventListId: Int,
    private val _eventList: List<EventDomainModel>,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<Int, EventDomainModel>() {

    /**
     * The paging library passes the last loaded item's key to loadAfter, so if that item has id 42
     * the next request is getEvents(_eventListId, 42).
     */
    override fun getKey(item: EventDomainModel): Int = item.id

    @SuppressLint("CheckResult")
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<EventDomainModel>
    ) {
        if (_eventList.isEmpty()) {
            // The use case's repository must be a RestApiManager for this cast to succeed.
            val single = _getEventsUseCase.buildSingle(
                (_getEventsUseCase.repository as RestApiManager).getEvents(_eventListId, null)
            )
            val observer = ConsumerSingleObserver<List<EventDomainModel>>(
                { eventList -> onSuccess(eventList, callback) },
                { _onErrorCallback(it) }
            )

            // subscribe and keep the observer for later disposal
            single.subscribe(observer)
            _compositeDisposable.add(observer)
        } else {
            onSuccess(_eventList, callback)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<EventDomainModel>
    ) {
        val single = _getEventsUseCase.buildSingle(
            (_getEventsUseCase.repository as RestApiManager).getEvents(_eventListId, params.key)
        )
        val observer = ConsumerSingleObserver<List<EventDomainModel>>(
            { eventList -> onSuccess(eventList, callback) },
            { _onErrorCallback(it) }
        )

        // subscribe and keep the observer for later disposal
        single.subscribe(observer)
        _compositeDisposable.add(observer)
    }

    /**
     * Only forward paging is supported, so the callback is never called here.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<EventDomainModel>
    ) {
        //do nothing
    }

    private fun onSuccess(list: List<EventDomainModel>, callback: LoadCallback<EventDomainModel>) {
        callback.onResult(list)
    }
}
