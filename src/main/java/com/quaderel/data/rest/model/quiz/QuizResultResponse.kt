package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

/** The user's result of a submitted survey quiz. */
data class QuizResultResponse(
    @SerializedName("survey_quiz_id") val quizId: Int,
    @SerializedName("score") val score: Int,
    @SerializedName("total_correct_answers") val totalCorrectAnswers: Int,
    @SerializedName("correct_answers") val correctAnswers: Int,
    @SerializedName("visible_results") val visibleResults: Boolean,
)
