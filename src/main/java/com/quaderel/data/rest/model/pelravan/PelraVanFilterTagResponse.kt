/*
 * Holds one filter tag as Gson decodes it from JSON, linked back to its group through
 * filterGroupId.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * No field is nullable, and hex stays an unparsed string.
 */
data class PelraVanFilterTagResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("filter_group_id")
    val filterGroupId: Int,
    @SerializedName("value")
    val value: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("group_order")
    val groupOrder: Int,
    @SerializedName("hex")
    val hex: String,
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("event_id")
    val eventId: Int
)
