package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

/** A question of a survey quiz; mode is the answer mode's code (QuizQuestionModeDomainModel.code). */
data class QuizQuestionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String,
    @SerializedName("mode") val mode: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("answers") val answers: List<QuizAnswerResponse>?,
)
