package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * What a ticket's badge shows; only the first name is always present.
 */
data class BadgeDataResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("company")
    val company: String?,
)
