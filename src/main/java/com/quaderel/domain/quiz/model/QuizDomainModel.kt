package com.quaderel.domain.quiz.model

import java.io.Serializable

/** A stored quiz or survey (mode "quiz" / "survey"); responseCounter = its questions the user has answered. */
data class QuizDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val mode: String,
    @JvmField val visibleResults: Boolean,
    @JvmField val questionCounter: Int,
    @JvmField val isCompleted: Boolean,
    @JvmField val isLoginRequired: Boolean,
    @JvmField val isFilled: Boolean,
    @JvmField val responseCounter: Int,
) : Serializable
