package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * A ticket sold for an agenda session; ticketsLeft is absent when the count is not limited.
 */
data class AgendaSessionTicketResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agenda_session_id") val agendaSessionId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("tickets_left") val ticketsLeft: Long?,
    @SerializedName("currency") val currency: String
)
