package com.quaderel.app.ui.event.booking

import android.view.View
import app.event.booking.BookingAcceptedClickListener

/** The booking screen's tab of the accepted reservations. */
class BookingAcceptedFragment : BookingListFragment(BookingFragmentType.ACCEPTED) {
    override fun clickListener(kind: Int): View.OnClickListener = BookingAcceptedClickListener(this, kind)

    fun getViewModel(): BookingViewModel = viewModel.value
}
