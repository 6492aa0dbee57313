package bookingdata

import bookingrequests.BookingSyncBody
import com.quaderel.domain.booking.model.BookingReservationDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import queries.ReservationQuery
import repository.BookingRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The stored reservations of a booking component, again on every change: the accepted ones, or
 * those waiting (pending, and the canceled and declined ones).
 */
class ObserveBookingsUseCase(
    @JvmField val bookingRepository: BookingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(query: ReservationQuery, accepted: Boolean): Observable<List<BookingReservationDomainModel>> =
        applySchedulers(
            (if (accepted) bookingRepository.observeAcceptedReservations(query) else bookingRepository.observePendingReservations(query))
                as Observable<List<BookingReservationDomainModel>>
        )
}

/**
 * Replaces the stored reservations of a booking component with the server's; the reminder changes
 * the sync found (ReservationReminderUpdate / ReservationReminderCancel).
 */
class SyncBookingsUseCase(
    @JvmField val bookingRepository: BookingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(body: BookingSyncBody): Single<List<Any>> =
        applySchedulers(bookingRepository.loadReservations(body) as Single<List<Any>>)
}
