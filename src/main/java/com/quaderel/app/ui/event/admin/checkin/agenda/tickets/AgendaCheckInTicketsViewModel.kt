/*
 * ViewModel for the check-in screen of one agenda session's tickets: it loads ticket pages, checks
 * tickets in and out, and prints tickets. setup must run first, because it stores the session
 * source that every later action reads, and those actions quietly return while it is null. Each
 * action builds an RxJava Single from a use case, subscribes a callback observer that reports to
 * the network and loading LiveData, and adds that callback to one shared CompositeDisposable,
 * which onCleared disposes. The ticket list shown on screen is not read from these callbacks; it
 * comes separately from the storage observable behind agendaTicketsLiveData.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda.tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.domain.ticket.CheckInAgendaSessionTicketDomainBody
import checkinbody.AgendaTicketsPageDomainBody
import app.domain.ticket.CheckOutAgendaSessionTicketDomainBody
import app.event.factories.CheckInTicketsCallback
import app.event.factories.CheckInTicketsPagedCallback
import app.event.factories.ViewModelResultCallback
import checkin.CheckInAgendaSessionTicketUseCase
import checkin.CheckOutAgendaSessionTicketUseCase
import checkin.LoadCheckInAgendaTicketsPageUseCase
import checkin.ObserveCheckInAgendaTicketsUseCase
import checkin.PrintAgendaTicketReservationUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase
import meldedor.GetMeldeDorUseCase
import app.domain.event.EventIdDomainBody
import observer.EventLiveData
import io.reactivex.BackpressureStrategy
import livedata.toLiveData
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import app.event.factories.CheckInTicketsUIModel
import app.event.factories.PaginationMetaUpdated
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData

class AgendaCheckInTicketsViewModel(
    private val _observeCheckInAgendaTicketsUseCase: ObserveCheckInAgendaTicketsUseCase,
    private val _loadCheckInAgendaTicketsPageUseCase: LoadCheckInAgendaTicketsPageUseCase,
    private val _checkOutAgendaSessionTicketUseCase: CheckOutAgendaSessionTicketUseCase,
    private val _checkInAgendaSessionTicketUseCase: CheckInAgendaSessionTicketUseCase,
    private val _loadEventBadgeConfigUseCase: GetMeldeDorUseCase,
    private val _printAgendaTicketReservationUseCase: PrintAgendaTicketReservationUseCase,
    private val _getEventBadgeConfigUseCase: GetEventBadgeConfigUseCase
) : ViewModel() {

    /**
     * Session source stored by setup; while it is null, loadPage, checkInUser, checkOutUser,
     * onCheckInSuccess and printBadgeForUser do nothing.
     */
    private var _source: CheckInUserSourceDomainModel.AgendaSession? = null

    /**
     * Holds every subscribed callback so that all in-flight requests are cancelled together when
     * the ViewModel is cleared.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<CheckInTicketsUIModel>()
    val paginationMetaLiveData = StateLiveData<PaginationMetaUpdated>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val paginationIndicatorLiveData = EventLiveData<Boolean>()

    /**
     * Built once when the ViewModel is constructed; BackpressureStrategy.LATEST keeps only the
     * newest list if the observer falls behind, and the unchecked cast assumes the storage stream
     * emits lists of CheckInAgendaTicketDomainModel.
     */
    @Suppress("UNCHECKED_CAST")
    val agendaTicketsLiveData: LiveData<List<CheckInAgendaTicketDomainModel>> = _observeCheckInAgendaTicketsUseCase
        .execute(_observeCheckInAgendaTicketsUseCase.checkInStorage.observeAgendaTickets())
        .toLiveData(BackpressureStrategy.LATEST) as LiveData<List<CheckInAgendaTicketDomainModel>>

    fun setup(source: CheckInUserSourceDomainModel.AgendaSession) {
        _source = source

        // The EventIdDomainBody here is built from the session's id, not from source.eventId as
        // the print paths use.
        val meldeDorSingle = _loadEventBadgeConfigUseCase.getMeldeDor(
            EventIdDomainBody(source.id)
        )
        // The anonymous subclass overrides nothing, so this result only drives networkLiveData and
        // loadingScreenLiveData with NetworkObserverMode.ALL.
        val setupCallback = object : NetworkObserver(
            networkLiveData,
            loadingScreenLiveData,
            NetworkObserverMode.ALL
        ) {}
        meldeDorSingle.subscribe(setupCallback)
        _compositeDisposable.add(setupCallback)
    }

    fun loadPage(
        lastPage: Int?,
        isRefreshAction: Boolean
    ) {
        val source = _source ?: return

        // Requests the page after lastPage, for example lastPage null gives page 1 and lastPage 3
        // gives page 4.
        val ticketsPageSingle = _loadCheckInAgendaTicketsPageUseCase.execute(
            _loadCheckInAgendaTicketsPageUseCase.checkInStorage.loadAgendaTicketsPage(
                AgendaTicketsPageDomainBody(
                    source.id,
                    source.agendaComponentId,
                    source.eventId,
                    lastPage?.plus(1) ?: 1
                )
            )
        )
        // A first load (lastPage null) shows the full-screen loading state in ALL mode with last
        // argument 0; a later page uses the pagination indicator in WITHOUT_OFFLINE mode with last
        // argument 1.
        val pagedCallback = when (lastPage) {
            null -> CheckInTicketsPagedCallback(
                this,
                isRefreshAction,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ALL,
                0
            ).also { ticketsPageSingle.subscribe(it) }

            else -> CheckInTicketsPagedCallback(
                this,
                isRefreshAction,
                networkLiveData,
                paginationIndicatorLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                1
            ).also { ticketsPageSingle.subscribe(it) }
        }
        _compositeDisposable.add(pagedCallback)
    }

    fun checkInUser(checkInAgendaTicket: CheckInAgendaTicketDomainModel) {
        val source = _source ?: return

        // Check-in sends both the ticket id and uuid, while check-out below sends only the uuid.
        val checkInSingle = _checkInAgendaSessionTicketUseCase.execute(
            _checkInAgendaSessionTicketUseCase.checkInStorage.checkInAgendaTicket(
                CheckInAgendaSessionTicketDomainBody(
                    source.id,
                    source.agendaComponentId,
                    source.eventId,
                    checkInAgendaTicket.id,
                    checkInAgendaTicket.uuid
                )
            )
        )
        // The session source, not the ticket, is handed to this callback, with last argument 0.
        val resultCallback = ViewModelResultCallback(
            this,
            source,
            networkLiveData,
            loadingScreenLiveData,
            0
        )
        checkInSingle.subscribe(resultCallback)
        _compositeDisposable.add(resultCallback)
    }

    fun checkOutUser(checkInAgendaTicket: CheckInAgendaTicketDomainModel) {
        val source = _source ?: return

        val checkOutSingle = _checkOutAgendaSessionTicketUseCase.execute(
            _checkOutAgendaSessionTicketUseCase.checkInStorage.checkOutAgendaTicket(
                CheckOutAgendaSessionTicketDomainBody(
                    source.id,
                    source.agendaComponentId,
                    source.eventId,
                    checkInAgendaTicket.uuid
                )
            )
        )
        val ticketsCallback = CheckInTicketsCallback(
            this,
            networkLiveData,
            loadingScreenLiveData,
            0
        )
        checkOutSingle.subscribe(ticketsCallback)
        _compositeDisposable.add(ticketsCallback)
    }

    /**
     * The event id comes from the caller rather than from _source, yet the method still does
     * nothing until setup has run.
     */
    fun onCheckInSuccess(eventId: Int, user: CheckInAgendaTicketDomainModel) {
        if (_source == null) return

        // Prints the ticket only when printing is enabled in the event's badge config
        val printSingle = _getEventBadgeConfigUseCase.execute(
                EventIdDomainBody(eventId)
            ).flatMap<Any> {
                // A false printEnabled short-circuits to Single.just(false) without touching the
                // printer; any other value triggers the print use case.
                when (it.printEnabled) {
                    false -> Single.just(false)
                    else -> _printAgendaTicketReservationUseCase.execute(
                        _printAgendaTicketReservationUseCase.printerService.printAgendaTicket(eventId, user)
                    )
                }
            }
        // Unlike checkInUser, the ticket is handed to this callback, with last argument 1.
        val resultCallback = ViewModelResultCallback(
            this,
            user,
            networkLiveData,
            loadingScreenLiveData,
            1
        )
        printSingle.subscribe(resultCallback)
        _compositeDisposable.add(resultCallback)
    }

    fun printBadgeForUser(checkInAgendaTicket: CheckInAgendaTicketDomainModel) {
        // The event id is taken from the stored source, so nothing happens before setup.
        _source?.eventId?.let { eventId ->
            // Prints the ticket only when printing is enabled in the event's badge config
            val printSingle = _getEventBadgeConfigUseCase.execute(
                    EventIdDomainBody(eventId)
                ).flatMap<Any> {
                    when (it.printEnabled) {
                        false -> Single.just(false)
                        else -> _printAgendaTicketReservationUseCase.execute(
                            _printAgendaTicketReservationUseCase.printerService.printAgendaTicket(eventId, checkInAgendaTicket)
                        )
                    }
                }
            // Print results here go to CheckInTicketsCallback with last argument 1, whereas
            // onCheckInSuccess reports through ViewModelResultCallback.
            val ticketsCallback = CheckInTicketsCallback(
                this,
                networkLiveData,
                loadingScreenLiveData,
                1
            )
            printSingle.subscribe(ticketsCallback)
            _compositeDisposable.add(ticketsCallback)
        }
    }

    /**
     * Routes a failure into networkLiveData only; the loading LiveData are left untouched here.
     */
    fun doOnError(error: Throwable) {
        EventLiveData.postError(networkLiveData, error)
    }

    public override fun onCleared() {
        // Cancels every pending Single; a disposable added to the composite after this point is
        // disposed immediately instead of running.
        _compositeDisposable.dispose()

        super.onCleared()
    }
}
