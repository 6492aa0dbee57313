package com.quaderel.app.ui.event.booking

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.event.booking.BookingErrorState
import app.event.booking.BookingLoadingState
import app.event.booking.BookingStateMapper
import app.event.booking.ProfileListener
import bookingdata.ObserveBookingsUseCase
import bookingdata.SyncBookingsUseCase
import bookingrequests.CancelReservationBody
import bookingrequests.CreateReservationBody
import bookingsettings.GetBookingSettingsUseCase
import bookingstate.BookingSuccess
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.booking.model.BookingReservationDomainModel
import com.quaderel.domain.booking.model.BookingSlotDomainModel
import com.quaderel.domain.booking.usecase.CreateReservationUseCase
import com.quaderel.domain.booking.usecase.GetReservationsUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import connection.ConnectionLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import livedata.toLiveData
import observer.EventLiveData
import queries.ReservationQuery
import repository.StorageRepository
import reservation.BookingReservationItem
import resource.Resource

/**
 * The booking component's screen with its pending and accepted tabs: the user's reservations
 * (loaded from the server, shown from the stored ones), booking a slot, cancelling a reservation,
 * and the on-boarding popup on the first visit.
 */
class BookingViewModel(
    context: Context,
    private val _storageRepository: StorageRepository,
    private val _getBookingSettingsUseCase: GetBookingSettingsUseCase,
    private val _getReservationsUseCase: GetReservationsUseCase,
    private val _createReservationUseCase: CreateReservationUseCase,
    private val _observeBookingsUseCase: ObserveBookingsUseCase,
    private val _syncBookingsUseCase: SyncBookingsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private val _fragmentTypeLiveData = MutableLiveData<BookingFragmentType>()
    private lateinit var component: ComponentDomainModel

    val stateLiveData = StateLiveData<ProfileListener>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)
    val onboardingLiveData = EventLiveData<Boolean>()

    /** The rows of the tab [setup] chose, again on every change of the stored reservations. */
    @Suppress("UNCHECKED_CAST")
    val reservationsLiveData: LiveData<List<BookingReservationItem>> =
        Transformations.map(
            Transformations.switchMap(_fragmentTypeLiveData, BookingStateMapper(this, 1) as androidx.arch.core.util.Function<BookingFragmentType, LiveData<List<BookingReservationDomainModel>>>),
            BookingStateMapper(this, 2) as androidx.arch.core.util.Function<List<BookingReservationDomainModel>, List<BookingReservationItem>>
        )

    /** The tab's component and kind; the first call also checks the on-boarding popup. */
    fun setup(component: ComponentDomainModel, type: BookingFragmentType) {
        this.component = component
        _fragmentTypeLiveData.value = type
    }

    /** Whether the on-boarding popup is to be shown (the first visit of the component). */
    fun checkOnboarding() {
        _compositeDisposable.add(
            _getBookingSettingsUseCase.shouldShowOnboarding(component.id)
                .subscribe({ onboardingLiveData.postValue(it) }, {})
        )
    }

    /**
     * Loads the reservations from the server; with [notifyState] the screen state follows it
     * (BookingLoadingState once loaded, BookingErrorState on a failure).
     */
    fun loadReservations(notifyState: Boolean) {
        _compositeDisposable.add(
            _getReservationsUseCase.execute(component.id)
                .doOnSubscribe { loadingScreenLiveData.postValue(true) }
                .doFinally { loadingScreenLiveData.postValue(false) }
                .subscribe(
                    { if (notifyState) stateLiveData.postValue(BookingLoadingState.instance) },
                    { throwable ->
                        if (notifyState) stateLiveData.postValue(BookingErrorState.instance)
                        networkLiveData.postError(throwable)
                    }
                )
        )
    }

    /** Books [slot]; BookingSuccess once the reservation is stored. */
    fun createReservation(slot: BookingSlotDomainModel) {
        val eventId = _storageRepository.currentEventId ?: return
        _compositeDisposable.add(
            _createReservationUseCase.execute(
                CreateReservationBody(eventId, component.id, slot.bookingSessionId, slot.timeStart, slot.timeEnd)
            ).subscribe({ stateLiveData.postValue(BookingSuccess) }, { networkLiveData.postError(it) })
        )
    }

    /** Cancels the reservation of [item] (its cancel button). */
    fun cancelReservation(item: BookingReservationItem) {
        val eventId = _storageRepository.currentEventId ?: return
        val reservation = item.reservation
        _compositeDisposable.add(
            _createReservationUseCase.cancel(
                CancelReservationBody(eventId, reservation.componentId, reservation.bookingSessionId, reservation.id)
            ).subscribe({}, { networkLiveData.postError(it) })
        )
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        /** The tab's state: the state the screen shows for either tab. */
        @JvmStatic
        fun toFragmentState(viewModel: BookingViewModel, type: BookingFragmentType): LiveData<ProfileListener> =
            viewModel.stateLiveData

        /** The stored reservations of the tab: accepted ones, or the others. */
        @JvmStatic
        fun toFragmentReservations(viewModel: BookingViewModel, type: BookingFragmentType): LiveData<List<BookingReservationDomainModel>> =
            viewModel._observeBookingsUseCase.execute(
                ReservationQuery(viewModel.component.eventId, viewModel.component.id),
                type == BookingFragmentType.ACCEPTED
            ).toLiveData(BackpressureStrategy.LATEST)

        @JvmStatic
        fun toReservationItems(viewModel: BookingViewModel, reservations: List<*>): List<BookingReservationItem> =
            reservations.map { BookingReservationItem(it as BookingReservationDomainModel) }

        @JvmStatic
        fun toResourceState(viewModel: BookingViewModel, resource: Resource<*>): Any? = resource.data
    }
}
