package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * How a consent is shown: its text, the placeholders filled into it and an optional expandable
 * part.
 */
data class ConsentConfigResponse(
    @SerializedName("text")
    val text: String,
    @SerializedName("placeholders")
    val placeholders: List<ConsentConfigPlaceholderResponse>,
    @SerializedName("expandable")
    val consentConfigExpandable: ConsentConfigExpandableResponse?,
)
