package reservation

import booking.BookingFilter
import booking.BookingPlace
import com.quaderel.domain.booking.model.BookingReservationDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel

/**
 * A row of the booking lists (BookingViewHolder): the reservation's time range (ms), place,
 * discipline (its filter) and status.
 */
data class BookingReservationItem(@JvmField val reservation: BookingReservationDomainModel) {
    @JvmField val startDate: Long = reservation.timeStart
    @JvmField val endDate: Long = reservation.timeEnd
    @JvmField val place: BookingPlace? = reservation.place
    @JvmField val discipline: BookingFilter? = reservation.filter
    @JvmField val status: BookingReservationStatusDomainModel = reservation.status
}
