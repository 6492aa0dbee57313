/*
 * Wraps one page of agenda tickets: the data array becomes agendaTickets, while meta holds that
 * page's pagination details.
 */
package com.quaderel.data.rest.model.checkin

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.common.PaginationMetaResponse

data class CheckInAgendaTicketsPaginatedResponse(
    @SerializedName("data")
    val agendaTickets: List<CheckInAgendaTicketResponse>,
    @SerializedName("meta")
    val meta: PaginationMetaResponse,
)
