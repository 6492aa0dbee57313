package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

/** An answer of a survey quiz question; mode is the answer mode's code. */
data class QuizAnswerResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String,
    @SerializedName("is_correct") val isCorrect: Boolean,
    @SerializedName("mode") val mode: Int,
    @SerializedName("order") val order: Int,
)
