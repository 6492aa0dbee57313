/*
 * Wraps one booking reservation model as an agenda list entry. Equality, hash and text form all
 * come from the wrapped reservation alone, so two entries holding equal reservations are
 * interchangeable.
 */
package o8;

import com.quaderel.domain.booking.model.BookingReservationDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class BookingReservationItem extends AgendaItem {

    public final BookingReservationDomainModel bookingReservation;

    public BookingReservationItem(BookingReservationDomainModel bookingReservation) {
        // Null is rejected here because hashCode dereferences bookingReservation directly.
        Intrinsics.checkNotNullParameter(bookingReservation, "bookingReservation");
        this.bookingReservation = bookingReservation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BookingReservationItem)) return false;

        BookingReservationItem toCompare = (BookingReservationItem) other;

        if (!Intrinsics.areEqual(this.bookingReservation, toCompare.bookingReservation)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.bookingReservation.hashCode();
    }

    @Override
    public String toString() {
        // The text is labelled BookingReservation rather than with the class name.
        return "BookingReservation(bookingReservation=" + this.bookingReservation + ')';
    }
}
