package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * An addon bought with an event ticket.
 */
data class EventAddonResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
)
