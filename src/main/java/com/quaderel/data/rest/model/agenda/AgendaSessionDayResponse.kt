package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * A day of the agenda; date is the day alone, without a time.
 */
data class AgendaSessionDayResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("date")
    val date: String,
)
