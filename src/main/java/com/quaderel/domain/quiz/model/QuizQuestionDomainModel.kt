package com.quaderel.domain.quiz.model

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import im.QuizResponse

/** A quiz question with its answers (in their order) and the user's stored responses to it. */
data class QuizQuestionDomainModel(
    @JvmField val id: Int,
    @JvmField val quizId: Int,
    @JvmField val text: String,
    @JvmField val mode: QuizQuestionModeDomainModel,
    @JvmField val order: Int,
    @JvmField val answers: List<QuizAnswerDomainModel>,
    @JvmField val responses: List<QuizResponse>,
)
