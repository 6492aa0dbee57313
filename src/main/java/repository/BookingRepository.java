package repository;

import bookingrequests.BookingSyncBody;
import bookingrequests.CancelReservationBody;
import bookingrequests.CreateReservationBody;
import io.reactivex.Observable;
import io.reactivex.Single;
import queries.ReservationQuery;

/**
 * The booking repository: free slots from the server, the user's reservations stored in Room and
 * kept in step with the server. com.quaderel.data.storage.booking.BookingStorage implements it.
 */
public interface BookingRepository {
    /** The free slots of the booking component (List of BookingSlotDomainModel). */
    Single getAvailableSessionSlots(ReservationQuery reservationQuery);

    /** Books a slot; the new reservation (BookingReservationDomainModel), stored. */
    Single createReservation(CreateReservationBody createReservationBody);

    /** Cancels a reservation; true once the server and the stored row say canceled. */
    Single cancelReservation(CancelReservationBody cancelReservationBody);

    /** Replaces the stored reservations of the component with the server's; the reminder changes it causes. */
    Single loadReservations(BookingSyncBody bookingSyncBody);

    /** The stored reservations of the component that are not accepted, again on every change. */
    Observable observePendingReservations(ReservationQuery reservationQuery);

    /** The stored accepted reservations of the component, again on every change. */
    Observable observeAcceptedReservations(ReservationQuery reservationQuery);

    /** The stored accepted reservations of every stored component of the event, again on every change. */
    Observable observeAcceptedReservationsFromEvent(ReservationQuery reservationQuery);
}
