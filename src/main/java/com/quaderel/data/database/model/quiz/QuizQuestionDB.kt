package com.quaderel.data.database.model.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

/**
 * A row of quiz_questions (key quiz_question_id); mode is stored as its code.
 */
data class QuizQuestionDB(
    @JvmField val id: Int,
    @JvmField val quizId: Int,
    @JvmField val text: String,
    @JvmField val mode: QuizQuestionModeDomainModel,
    @JvmField val order: Int,
)
