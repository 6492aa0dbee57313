/*
 * Wraps one page of event tickets, mapping the data array to eventTickets and meta to pagination
 * details.
 */
package com.quaderel.data.rest.model.checkin

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.common.PaginationMetaResponse

data class CheckInEventTicketsPaginatedResponse(
    @SerializedName("data")
    val eventTickets: List<CheckInEventTicketResponse>,
    @SerializedName("meta")
    val meta: PaginationMetaResponse,
)
