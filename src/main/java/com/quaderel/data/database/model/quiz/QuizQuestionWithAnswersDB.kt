package com.quaderel.data.database.model.quiz

/** A quiz_questions row with its quiz_answers (in their order) and quiz_responses rows (RoomQueryCallable kind 16). */
data class QuizQuestionWithAnswersDB(
    @JvmField val question: QuizQuestionDB,
    @JvmField val answers: List<QuizAnswerDB>,
    @JvmField val responses: List<QuizResponseDB>,
)
