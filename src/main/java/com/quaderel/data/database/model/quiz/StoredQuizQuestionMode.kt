package com.quaderel.data.database.model.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

/**
 * A question or answer mode as stored (its code), until the quiz screens name the modes; equal by
 * code.
 */
class StoredQuizQuestionMode(code: Int) : QuizQuestionModeDomainModel(code) {
    override fun equals(other: Any?): Boolean = other is QuizQuestionModeDomainModel && other.code == code
    override fun hashCode(): Int = code
    override fun toString(): String = "QuizQuestionMode($code)"
}
