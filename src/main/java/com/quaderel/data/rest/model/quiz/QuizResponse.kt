package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

/**
 * A survey or quiz of a quiz component, with its questions (QuizStorage stores it as quizzes,
 * quiz_questions and quiz_answers rows). mode is "quiz" or "survey"; is_completed and is_filled are
 * the signed-in user's state; updated_at is an ISO date-time.
 */
data class QuizResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("title") val title: String,
    @SerializedName("mode") val mode: String,
    @SerializedName("visible_results") val visibleResults: Boolean,
    @SerializedName("questions_count") val questionsCount: Int,
    @SerializedName("is_completed") val isCompleted: Boolean,
    @SerializedName("login_required") val loginRequired: Boolean,
    @SerializedName("is_filled") val isFilled: Boolean,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("questions") val questions: List<QuizQuestionResponse>?,
)
