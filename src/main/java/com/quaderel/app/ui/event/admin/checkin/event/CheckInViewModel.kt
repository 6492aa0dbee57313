/*
 * Drives an event's admin check-in screen. After setup stores the event, it loads ticket pages,
 * checks tickets in and out, and prints badges. Each of these subscribes to an Rx use case and
 * hands the result to an observer that reports through the shared network and loading LiveData.
 * The ticket list itself arrives through eventTicketsLiveData, which follows the observe use case
 * rather than the page loads. Every subscription goes into one CompositeDisposable that onCleared
 * disposes, and setup must run first because the other actions read the stored event.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.event.factories.ViewModelResultCallback
import checkin.CheckInEventTicketUseCase
import checkin.CheckOutEventTicketUseCase
import checkin.LoadCheckInEventTicketsPageUseCase
import checkin.ObserveCheckInEventTicketsUseCase
import checkin.PrintEventTicketReservationUseCase
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import checkin2.CheckInState
import checkin2.PaginationMetaUpdated
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase
import meldedor.GetMeldeDorUseCase
import observer.EventLiveData
import app.domain.event.EventIdDomainBody
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.toLiveData
import checkin2.CheckInPageObserver
import checkin2.CheckInTicketObserver
import livedata.StateLiveData
import app.domain.ticket.BadgeSortDomainBody
import app.domain.ticket.CheckOutEventTicketDomainBody
import app.domain.ticket.TicketReservationDomainBody

/**
 * _loadEventBadgeConfigUseCase and _getEventBadgeConfigUseCase are separate dependencies: only
 * setup calls the first, while the second decides whether printBadgeForUser and onCheckInSuccess
 * print.
 */
class CheckInViewModel(
    private val _observeCheckInEventTicketsUseCase: ObserveCheckInEventTicketsUseCase,
    private val _loadCheckInEventTicketsPage: LoadCheckInEventTicketsPageUseCase,
    private val _checkOutEventTicketUseCase: CheckOutEventTicketUseCase,
    private val _checkInEventTicketUseCase: CheckInEventTicketUseCase,
    private val _loadEventBadgeConfigUseCase: GetMeldeDorUseCase,
    private val _printEventTicketReservationUseCase: PrintEventTicketReservationUseCase,
    private val _getEventBadgeConfigUseCase: GetEventBadgeConfigUseCase,
) : ViewModel() {

    /**
     * Stays null until setup runs; loadPage, checkInUser, checkOutUser and printBadgeForUser do
     * nothing at all while it is null.
     */
    private var _source: CheckInUserSourceDomainModel.Event? = null

    /**
     * Holds every subscription made here so that onCleared can cancel all of them at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<CheckInState>()
    val paginationMetaLiveData = StateLiveData<PaginationMetaUpdated>()
    /**
     * Shared by every request and by doOnError, so all failures and network states reach the
     * screen through this one channel.
     */
    val networkLiveData = EventLiveData<NetworkUIModel>()
    /**
     * Every observer here receives this, except the one for pages after the first, which receives
     * paginationIndicatorLiveData instead.
     */
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val paginationIndicatorLiveData = EventLiveData<Boolean>()

    /**
     * The use case's stream is converted with the LATEST backpressure strategy, so when the
     * observer falls behind, only the newest list is kept.
     */
    val eventTicketsLiveData: LiveData<List<CheckInEventTicketDomainModel>> =
        _observeCheckInEventTicketsUseCase.execute(Unit).toLiveData(strategy = BackpressureStrategy.LATEST)

    fun setup(source: CheckInUserSourceDomainModel.Event) {
        this._source = source

        // Requests data for the stored event's id; the result goes only to this anonymous
        // NetworkObserver built over the network and loading-screen LiveData.
        val getBadgeConifg = _loadEventBadgeConfigUseCase
            .getMeldeDor(EventIdDomainBody(source.id))
            .subscribeWith(
                object : NetworkObserver(
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ALL
                ) {}
            )

        _compositeDisposable.add(getBadgeConifg)
    }

    /**
     * Lets outside callers push an error onto the same channel the request observers use.
     */
    fun doOnError(error: Throwable) {
        networkLiveData.postError(error)
    }

    fun loadPage(
        lastPage: Int?,
        isRefreshAction: Boolean
    ) {
        // The page requested is one past lastPage, or 1 when lastPage is null: lastPage 3 requests
        // page 4, and refresh with null requests page 1.
        _source?.let { event ->
            val nextPage = lastPage?.plus(1) ?: 1
            val loadPageUseCase = _loadCheckInEventTicketsPage
                .execute(
                    BadgeSortDomainBody(
                        event.id,
                        nextPage
                    )
                )

            // A first-page load uses the full loading screen and NetworkObserverMode.ALL. Later
            // pages use the pagination indicator and NetworkObserverMode.WITHOUT_OFFLINE, so
            // scrolling further does not take over the whole screen.
            val observer =
                if (lastPage == null) loadPageUseCase.subscribeWith(
                    CheckInPageObserver(
                        this,
                        isRefreshAction,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL,
                        0
                    )
                )
                else loadPageUseCase.subscribeWith(
                    CheckInPageObserver(
                        this,
                        isRefreshAction,
                        networkLiveData,
                        paginationIndicatorLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE,
                        1
                    )
                )

            _compositeDisposable.add(observer)

        }
    }

    /** Loads the first page again (the list's swipe to refresh). */
    fun refresh() = loadPage(null, true)

    /**
     * Disposing cancels every request still in flight; anything added to the composite after this
     * is disposed immediately.
     */
    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    fun checkInUser(checkInEventTicket: CheckInEventTicketDomainModel) {
        // The check-in body carries the event id together with both the ticket's id and its uuid.
        _source?.let { event ->
            val body = TicketReservationDomainBody(
                event.id,
                checkInEventTicket.id,
                checkInEventTicket.uuid
            )
            val observer = _checkInEventTicketUseCase
                .execute(body)
                .subscribeWith(
                    ViewModelResultCallback(
                        this,
                        event,
                        networkLiveData,
                        loadingScreenLiveData,
                        2
                    )
                )

            _compositeDisposable.add(observer)
        }
    }

    fun checkOutUser(checkInEventTicket: CheckInEventTicketDomainModel) {
        // Unlike check-in, the check-out body sends only the event id and the ticket's uuid.
        _source?.let { event ->
            val body = CheckOutEventTicketDomainBody(
                event.id,
                checkInEventTicket.uuid
            )
            val observer = _checkOutEventTicketUseCase
                .execute(body)
                .subscribeWith(
                    CheckInTicketObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        0
                    )
                )

            _compositeDisposable.add(observer)
        }
    }

    fun printBadgeForUser(checkInEventTicket: CheckInEventTicketDomainModel) {
        // The badge config is fetched first, and printing happens only when its printEnabled flag
        // is set.
        _source?.let { event ->
            val disposable = _getEventBadgeConfigUseCase.execute(EventIdDomainBody(event.id))
                .flatMap<Any> { eventBadgeConfig ->
                    if (eventBadgeConfig.printEnabled) {
                        // The print request is built by printEventTicket from the event id and
                        // ticket, then run by execute on the same use case.
                        _printEventTicketReservationUseCase.execute(
                            _printEventTicketReservationUseCase.printEventTicket(
                                event.id,
                                checkInEventTicket
                            )
                        )
                    } else {
                        // When printing is disabled, the chain emits false and nothing is printed.
                        // The flatMap type Any lets this Boolean and the print result share one
                        // stream.
                        Single.just(false)
                    }
                }.subscribeWith(
                    CheckInTicketObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        1
                    )
                )

            _compositeDisposable.add(disposable)
        }
    }

    /**
     * Takes the event id as a parameter instead of reading _source, so it runs even when setup has
     * not been called. It repeats the same config check as printBadgeForUser but reports through
     * ViewModelResultCallback.
     */
    fun onCheckInSuccess(eventId: Int, source: CheckInEventTicketDomainModel) {
        val disposable = _getEventBadgeConfigUseCase.execute(EventIdDomainBody(eventId))
            .flatMap<Any> { eventBadgeConfig ->
                if (eventBadgeConfig.printEnabled) {
                    _printEventTicketReservationUseCase.execute(
                        _printEventTicketReservationUseCase.printEventTicket(eventId, source)
                    )
                } else {
                    // A disabled printEnabled flag ends the chain with false rather than an error.
                    Single.just(false)
                }
            }.subscribeWith(
                ViewModelResultCallback(
                    this,
                    source,
                    networkLiveData,
                    loadingScreenLiveData,
                    3
                )
            )

        _compositeDisposable.add(disposable)
    }
}
