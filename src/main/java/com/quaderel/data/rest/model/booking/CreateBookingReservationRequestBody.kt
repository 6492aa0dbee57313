package com.quaderel.data.rest.model.booking

/**
 * Body of a new booking order. No code builds one yet.
 */
class CreateBookingReservationRequestBody
