package com.quaderel.domain.quiz.model

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import java.io.Serializable

/** An answer of a quiz question. */
data class QuizAnswerDomainModel(
    @JvmField val id: Int,
    @JvmField val quizQuestionId: Int,
    @JvmField val text: String,
    @JvmField val isCorrect: Boolean,
    @JvmField val mode: QuizQuestionModeDomainModel,
    @JvmField val order: Int,
) : Serializable
