package com.quaderel.data.database.model.quiz

/**
 * A row of quiz_responses: the answer the user chose for a question, with the typed text if any.
 */
data class QuizResponseDB(
    @JvmField val quizAnswerId: Int,
    @JvmField val quizQuestionId: Int,
    @JvmField val text: String?,
)
