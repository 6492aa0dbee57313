/*
 * Three booking use cases, each wrapping a BookingRepository call in UseCase's applySchedulers,
 * which is set up with the main-thread and io schedulers. GetReservationsUseCase syncs the user's
 * reservations of one component of the current event and passes the result to the reminder
 * manager. CreateReservationUseCase books or cancels a reservation and keeps reminders in step
 * with the server's answer. GetAvailableSlotsUseCase passes the free slots through unchanged. The
 * repository Singles are cast to the domain types without a check, so they must emit those types.
 */
package com.quaderel.domain.booking.usecase

import bookingrequests.BookingSyncBody
import bookingrequests.CancelReservationBody
import bookingrequests.CreateReservationBody
import com.quaderel.domain.booking.model.BookingReservationDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import reminder.ReservationReminderCancel
import reminder.ReservationReminderManager
import reminder.ReservationReminderUpdate
import repository.BookingRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Loads the user's reservations of a booking component of the current event from the server; they
 * replace the stored ones and the reminders follow. True once done.
 */
class GetReservationsUseCase(
    @JvmField val bookingRepository: BookingRepository,
    private val reminderManager: ReservationReminderManager,
    private val getCurrentEventUseCase: GetCurrentEventUseCase,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    /**
     * Single.defer reads the current event id on each subscription rather than when execute is
     * called; with no current event the block throws, so the Single fails with
     * IllegalStateException instead of execute throwing.
     */
    fun execute(componentId: Int): Single<Boolean> =
        applySchedulers(
            Single.defer {
                val eventId = getCurrentEventUseCase.storageRepository.currentEventId
                    ?: throw IllegalStateException("No current event.")
                // Whatever list loadReservations emits is handed unchanged to
                // reminderManager.apply.
                @Suppress("UNCHECKED_CAST")
                (bookingRepository.loadReservations(BookingSyncBody(eventId, componentId)) as Single<List<Any>>)
            }.map { changes ->
                reminderManager.apply(changes)
                // Subscribers get only true; a failure in loading or in apply fails the Single
                // instead.
                true
            }
        )
}

/**
 * Books a free slot, or cancels one of the user's reservations; the reservation's reminder is set
 * (an accepted booking) or dropped (a cancel).
 */
class CreateReservationUseCase(
    @JvmField val bookingRepository: BookingRepository,
    private val reminderManager: ReservationReminderManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    /**
     * doOnSuccess sets the reminder before the reservation reaches the subscriber, and only for an
     * Accepted status: a Pending or Declined result gets none.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(body: CreateReservationBody): Single<BookingReservationDomainModel> =
        applySchedulers(
            (bookingRepository.createReservation(body) as Single<BookingReservationDomainModel>)
                .doOnSuccess { reservation ->
                    if (reservation.status == BookingReservationStatusDomainModel.Accepted) {
                        reminderManager.apply(listOf(ReservationReminderUpdate(reservation)))
                    }
                }
        )

    /**
     * The reminder of body.reservationId is dropped on any success, whatever Boolean the server
     * returns; a failed cancel leaves it in place.
     */
    @Suppress("UNCHECKED_CAST")
    fun cancel(body: CancelReservationBody): Single<Boolean> =
        applySchedulers(
            (bookingRepository.cancelReservation(body) as Single<Boolean>)
                .doOnSuccess { reminderManager.apply(listOf(ReservationReminderCancel(body.reservationId))) }
        )
}

/** The free slots of a booking component (the reservation screen's times, buildings and rooms). */
class GetAvailableSlotsUseCase(
    @JvmField val bookingRepository: BookingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(query: queries.ReservationQuery): Single<List<com.quaderel.domain.booking.model.BookingSlotDomainModel>> =
        applySchedulers(bookingRepository.getAvailableSessionSlots(query) as Single<List<com.quaderel.domain.booking.model.BookingSlotDomainModel>>)
}
