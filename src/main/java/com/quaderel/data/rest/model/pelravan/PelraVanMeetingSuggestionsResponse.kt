package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * Answer to the suggested-availability and free-places requests: the free meeting times with their
 * places.
 */
data class PelraVanMeetingSuggestionsResponse(
    @SerializedName("data")
    val suggestions: List<PelraVanMeetingSuggestionResponse>,
)
