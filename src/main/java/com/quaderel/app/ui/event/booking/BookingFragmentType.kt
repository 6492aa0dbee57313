package com.quaderel.app.ui.event.booking

/** The tab of the booking screen: the reservations waiting for acceptance, or the accepted ones. */
enum class BookingFragmentType { PENDING, ACCEPTED }
