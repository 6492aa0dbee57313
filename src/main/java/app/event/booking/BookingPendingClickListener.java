/*
 * Dispatches a click on the pending-booking fragment the same two ways as the accepted-booking
 * listener. Action 0 navigates with the component from the fragment's arguments, and any other
 * action triggers a reservations reload through the fragment's view model.
 */
package app.event.booking;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.ui.event.booking.BookingPendingFragment;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

/**
 * Click handler of the pending booking screen; type 0 opens the booking, others reload reservations.
 */
public final class BookingPendingClickListener implements View.OnClickListener {

    /**
     * 0 selects navigation; all other values select the reload branch.
     */
    public final int type;
    public final BookingPendingFragment fragment;

    public BookingPendingClickListener(BookingPendingFragment bookingPendingFragment, int type) {
        this.type = type;
        this.fragment = bookingPendingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        BookingPendingFragment bookingPendingFragment = this.fragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(bookingPendingFragment, "this$0");
                // args is read through getValue when the click happens, not captured when the
                // listener is created.
                ComponentDomainModel componentDomainModel = ((BookingFragmentArgs) bookingPendingFragment.args.getValue()).component;
                Intrinsics.checkNotNullParameter(componentDomainModel, "component");
                AppExtensionsKt.navigateFromFragment(bookingPendingFragment, new OpenBookingDirections(componentDomainModel, null), null, null);
                break;
            default:
                // The view model comes from the fragment's viewModel holder and is cast to
                // BookingViewModel before the reload with true.
                Intrinsics.checkNotNullParameter(bookingPendingFragment, "this$0");
                ((BookingViewModel) bookingPendingFragment.viewModel.getValue()).loadReservations(true);
                break;
        }
    }
}
