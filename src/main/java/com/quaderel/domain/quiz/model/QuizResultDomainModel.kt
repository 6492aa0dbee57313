package com.quaderel.domain.quiz.model

import java.io.Serializable

/** The user's result of a submitted quiz. */
data class QuizResultDomainModel(
    @JvmField val quizId: Int,
    @JvmField val score: Int,
    @JvmField val totalCorrectAnswers: Int,
    @JvmField val correctAnswers: Int,
    @JvmField val visibleResults: Boolean,
) : Serializable
