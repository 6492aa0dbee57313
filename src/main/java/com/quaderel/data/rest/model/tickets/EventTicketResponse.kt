package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * The event ticket a reservation was made for.
 */
data class EventTicketResponse(
    @SerializedName("name")
    val name: String?,
)
