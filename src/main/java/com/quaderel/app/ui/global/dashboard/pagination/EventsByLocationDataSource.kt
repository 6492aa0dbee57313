/*
 * Feeds a Paging list with events near fixed coordinates, loaded forward only and keyed by event
 * id. Every request sends the same first and second coordinate with a cursor: null for the first
 * page, and the last loaded item's id for later pages. A non-empty preloaded list is delivered as
 * the first page without a request. Each observer is added to the shared CompositeDisposable so
 * its owner can cancel pending loads, and errors reach the error callback without any page being
 * delivered.
 */
package com.quaderel.app.ui.global.dashboard.pagination

import android.annotation.SuppressLint
import androidx.paging.ItemKeyedDataSource
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.event.model.EventDomainModel
import app.domain.event.GetEventsByLocationDomainBody
import eventusecase.GetEventsByLocationUseCase
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlin.Pair
import io.reactivex.disposables.CompositeDisposable

class EventsByLocationDataSource(
    private val _getEventsNearYouUseCase: GetEventsByLocationUseCase,
    private val _userCoordinates: Pair<Double, Double>,
    private val _eventList: List<EventDomainModel>,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<Int, EventDomainModel>() {

    override fun getKey(item: EventDomainModel): Int = item.id

    @SuppressLint("CheckResult")
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<EventDomainModel>
    ) {
        if (_eventList.isEmpty()) {
            // The use case's repository must be a RestApiManager for this cast to succeed. The
            // null third field marks the first page; loadAfter puts the key in that field.
            val single = _getEventsNearYouUseCase.buildSingle(
                (_getEventsNearYouUseCase.repository as RestApiManager).getEventsNearYou(
                    GetEventsByLocationDomainBody(
                        _userCoordinates.first,
                        _userCoordinates.second,
                        null
                    )
                )
            )
            val observer = ConsumerSingleObserver<List<EventDomainModel>>(
                { response -> onSuccess(response, callback) },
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
        // params.key comes from getKey on the last loaded item, so if that item has id 42 the body
        // carries 42 as its cursor.
        val single = _getEventsNearYouUseCase.buildSingle(
            (_getEventsNearYouUseCase.repository as RestApiManager).getEventsNearYou(
                GetEventsByLocationDomainBody(
                    _userCoordinates.first,
                    _userCoordinates.second,
                    params.key
                )
            )
        )
        val observer = ConsumerSingleObserver<List<EventDomainModel>>(
            { response -> onSuccess(response, callback) },
            { _onErrorCallback(it) }
        )

        // subscribe and keep the observer for later disposal
        single.subscribe(observer)
        _compositeDisposable.add(observer)
    }

    /**
     * No earlier pages exist in this source. The callback is never called, so nothing is
     * prepended.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<EventDomainModel>
    ) {
        //do nothing
    }

    /**
     * Serves both initial and later loads, since LoadInitialCallback is a subtype of LoadCallback.
     * Calling onResult(list) gives no position or total count.
     */
    private fun onSuccess(list: List<EventDomainModel>, callback: LoadCallback<EventDomainModel>) {
        callback.onResult(list)
    }
}
