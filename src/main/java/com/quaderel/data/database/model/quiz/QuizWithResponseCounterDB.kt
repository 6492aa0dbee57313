package com.quaderel.data.database.model.quiz

/** A quizzes row with the number of its questions that have a stored response (QuizListCallable kind 1). */
data class QuizWithResponseCounterDB(@JvmField val quiz: QuizDB, @JvmField val responseCounter: Int)
