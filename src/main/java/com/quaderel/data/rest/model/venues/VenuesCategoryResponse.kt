package com.quaderel.data.rest.model.venues

import com.google.gson.annotations.SerializedName

/**
 * A category of venues with its venues.
 */
data class VenuesCategoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("venues")
    val venues: List<VenueResponse>,
)
