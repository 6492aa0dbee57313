/*
 * Adapts four BookingViewModel conversion methods to the single Function interface. Each instance
 * is fixed to one conversion by its type and casts its input to match.
 */
package app.event.booking;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.booking.BookingFragmentType;
import com.quaderel.app.ui.event.booking.BookingViewModel;

import java.util.List;

import resource.Resource;

/**
 * Maps booking view model inputs; the type selects which mapping is applied.
 */
public final class BookingStateMapper implements Function {

    /**
     * 0 and 1 expect a BookingFragmentType, 2 a List, and any other value a Resource; a mismatched
     * input fails with ClassCastException.
     */
    public final int type;
    public final BookingViewModel viewModel;

    public BookingStateMapper(BookingViewModel bookingViewModel, int type) {
        this.type = type;
        this.viewModel = bookingViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int type = this.type;
        BookingViewModel bookingViewModel = this.viewModel;
        switch (type) {
            case 0:
                return BookingViewModel.toFragmentState(bookingViewModel, (BookingFragmentType) obj);
            case 1:
                return BookingViewModel.toFragmentReservations(bookingViewModel, (BookingFragmentType) obj);
            case 2:
                return BookingViewModel.toReservationItems(bookingViewModel, (List) obj);
            default:
                return BookingViewModel.toResourceState(bookingViewModel, (Resource) obj);
        }
    }
}
