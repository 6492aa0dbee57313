package quizparams

import im.QuizResponse

/** The user's responses to one question; they replace the question's stored responses. */
data class SaveQuizResponsesParams(@JvmField val quizQuestionId: Int, @JvmField val responses: List<QuizResponse>)
