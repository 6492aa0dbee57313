package com.quaderel.app.ui.event.booking

import android.view.View
import app.event.booking.BookingPendingClickListener

/** The booking screen's tab of the reservations not accepted yet. */
class BookingPendingFragment : BookingListFragment(BookingFragmentType.PENDING) {
    override fun clickListener(kind: Int): View.OnClickListener = BookingPendingClickListener(this, kind)
}
