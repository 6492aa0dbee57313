package com.quaderel.data.rest.model.jalvetec

import com.google.gson.annotations.SerializedName

/**
 * A category of an audio-visual component with its items.
 */
data class JalveTecCategoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("audio_visuals")
    val audioVisuals: List<AudioVisualResponse>,
)
