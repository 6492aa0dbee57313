package quizparams

/** The questions of a stored quiz. */
data class QuizQuestionsParams(@JvmField val quizId: Int)
