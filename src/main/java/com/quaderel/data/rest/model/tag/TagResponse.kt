package com.quaderel.data.rest.model.tag

import com.google.gson.annotations.SerializedName

/**
 * A tag (e.g. a place) with its colour as a hex string.
 */
data class TagResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("value")
    val value: String,
    @SerializedName("hex")
    val hex: String,
)
