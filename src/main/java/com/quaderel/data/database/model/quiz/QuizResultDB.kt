package com.quaderel.data.database.model.quiz

/**
 * A row of quiz_results (key quizId).
 */
data class QuizResultDB(
    @JvmField val quizId: Int,
    @JvmField val score: Int,
    @JvmField val totalCorrectAnswers: Int,
    @JvmField val correctAnswers: Int,
    @JvmField val visibleResults: Boolean,
)
