package bookingstate

import app.event.booking.ProfileListener

/** A slot was booked. */
object BookingSuccess : ProfileListener()
