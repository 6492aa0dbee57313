/*
 * Dispatches a click on the accepted-booking fragment by the integer fixed at construction: action
 * 0 builds booking directions from the component in the fragment's navigation arguments and
 * navigates, and any other action asks the fragment's view model to load reservations again.
 */
package app.event.booking;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.ui.event.booking.BookingAcceptedFragment;
import com.quaderel.domain.component.model.ComponentDomainModel;

/**
 * Click handler of the accepted booking screen; type 0 opens the booking, others reload reservations.
 */
public final class BookingAcceptedClickListener implements View.OnClickListener {

    /**
     * 0 picks navigation; every other value, negatives included, falls into the default reload
     * branch.
     */
    public final int type;
    public final BookingAcceptedFragment fragment;

    public BookingAcceptedClickListener(BookingAcceptedFragment bookingAcceptedFragment, int type) {
        this.type = type;
        this.fragment = bookingAcceptedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        BookingAcceptedFragment bookingAcceptedFragment = this.fragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(bookingAcceptedFragment, "this$0");
                // The component is read from the fragment's navigation arguments at click time.
                // The directions get null as their second value, so nothing else from the
                // arguments is passed on.
                ComponentDomainModel componentDomainModel = ((BookingFragmentArgs) bookingAcceptedFragment.args.getValue()).component;
                Intrinsics.checkNotNullParameter(componentDomainModel, "component");
                AppExtensionsKt.navigateFromFragment(bookingAcceptedFragment, new OpenBookingDirections(componentDomainModel, null), null, null);
                break;
            default:
                Intrinsics.checkNotNullParameter(bookingAcceptedFragment, "this$0");
                // Passes true to loadReservations; the view model decides what that flag changes.
                bookingAcceptedFragment.getViewModel().loadReservations(true);
                break;
        }
    }
}
