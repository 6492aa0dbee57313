package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * A link attached to an agenda session.
 */
data class AgendaSessionExternalLinkResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
)
