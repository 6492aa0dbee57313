package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * The expandable part of a consent: its text, the button that expands it and its placeholders.
 */
data class ConsentConfigExpandableResponse(
    @SerializedName("text")
    val text: String,
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("placeholders")
    val placeholders: List<ConsentConfigPlaceholderResponse>,
)
