package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * One placeholder of a consent text: the label found in the text and the value put in its place.
 */
data class ConsentConfigPlaceholderResponse(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
)
