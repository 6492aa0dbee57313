package quizparams

/** Delete a stored quiz (its questions, answers, responses and result go with it). */
data class QuizDeleteParams(@JvmField val quizId: Int)
