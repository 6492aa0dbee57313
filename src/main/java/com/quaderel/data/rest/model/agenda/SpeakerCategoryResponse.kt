package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * A category of speakers in a session; the visibility flags may be absent.
 */
data class SpeakerCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("order") val order: Int,
    @SerializedName("visible_on_list") val visibleOnList: Boolean?,
    @SerializedName("visible_in_details") val visibleInDetails: Boolean?
)
