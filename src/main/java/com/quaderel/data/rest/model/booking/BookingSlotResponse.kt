package com.quaderel.data.rest.model.booking

/**
 * A bookable slot. The app reads nothing from it yet.
 */
class BookingSlotResponse
