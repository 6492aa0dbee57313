package com.quaderel.data.database.model.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

/**
 * A row of quiz_answers (key quiz_answer_id); mode is stored as its code.
 */
data class QuizAnswerDB(
    @JvmField val id: Int,
    @JvmField val quizQuestionId: Int,
    @JvmField val text: String,
    @JvmField val isCorrect: Boolean,
    @JvmField val mode: QuizQuestionModeDomainModel,
    @JvmField val order: Int,
)
