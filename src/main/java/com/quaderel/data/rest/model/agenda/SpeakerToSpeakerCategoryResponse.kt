package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * Puts a speaker of a session in one of its speaker categories, at a position.
 */
data class SpeakerToSpeakerCategoryResponse(
    @SerializedName("speaker_id") val speakerId: String,
    @SerializedName("speaker_category_id") val speakerCategoryId: Int,
    @SerializedName("order") val order: Int
)
