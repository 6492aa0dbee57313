/*
 * Exposes the signed-in user and two ticket lists (event and agenda session) as LiveData, and runs
 * a one-shot ticket load on request. Both ticket lists are rebuilt from currentUserLiveData, so
 * each new user value restarts their streams. loadUserTickets switches the loading indicator on
 * and off and passes failures to networkLiveData. The load subscriptions are kept in one composite
 * that onCleared disposes.
 */
package com.quaderel.app.ui.event.tickets

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.usecase.ObserveAgendaSessionTicketsUseCase
import com.quaderel.domain.tickets.usecase.ObserveEventTicketsUseCase

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.BackpressureStrategy

import observer.EventLiveData

import connection.ConnectionLiveData

import livedata.toLiveData

import eventticket.EventTicketUiModel

import currentuser.GetLocalCurrentUserUseCase

import usertickets.LoadUserTicketsUseCase

class TicketsViewModel(
    context: Context,
    private val _loadCurrentUser: GetLocalCurrentUserUseCase,
    private val _loadUserTicketsUseCase: LoadUserTicketsUseCase,
    private val _observeEventTicketsUseCase: ObserveEventTicketsUseCase,
    private val _observeAgendaSessionTicketsUseCase: ObserveAgendaSessionTicketsUseCase
) : ViewModel() {

    /**
     * Holds only the subscriptions made by loadUserTickets; the observe use cases are tied to
     * LiveData lifetimes instead.
     */
    private val _compositeDisposable = CompositeDisposable()
    val connectionLiveData = ConnectionLiveData(context)
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /**
     * Set to true only after a successful load and never reset here, so a failed load leaves it
     * false.
     */
    var isLoaded = false

    /**
     * Created at construction, so this chain exists before any observer attaches; the two ticket
     * lists below depend on it.
     */
    val currentUserLiveData = _loadCurrentUser.execute().toLiveData()

    /**
     * switchMap drops the previous stream each time the user emits and subscribes to a fresh one.
     * The user value itself is not passed to execute. LATEST keeps only the newest list when the
     * UI lags behind.
     */
    val eventTicketsLiveData: LiveData<List<EventTicketUiModel>> = Transformations.switchMap(currentUserLiveData) {
        _observeEventTicketsUseCase.execute().toLiveData(BackpressureStrategy.LATEST)
    }

    val agendaSessionTicketsLiveData: LiveData<List<AgendaSessionTicketReservationDomainModel>> = Transformations.switchMap(currentUserLiveData) {
        _observeAgendaSessionTicketsUseCase.execute().toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Written with postValue so both Rx callbacks can update it from any thread.
     */
    val loadingIndicatorLiveData = MutableLiveData<Boolean>()

    fun loadUserTickets() {
        loadingIndicatorLiveData.postValue(true)
        // The load reads its input from the use case's own ticketStorage.
        _compositeDisposable.add(
            _loadUserTicketsUseCase.execute(_loadUserTicketsUseCase.ticketStorage.loadUserTickets()).subscribe(
                {
                    isLoaded = true
                    loadingIndicatorLiveData.postValue(false)
                },
                { e ->
                    loadingIndicatorLiveData.postValue(false)
                    // The indicator is cleared before the error is posted, so an error never
                    // appears while the spinner is still showing.
                    networkLiveData.postError(e, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    public override fun onCleared() {
        // Disposing stops any load still in flight, so its callbacks cannot post to LiveData after
        // the ViewModel is cleared.
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
