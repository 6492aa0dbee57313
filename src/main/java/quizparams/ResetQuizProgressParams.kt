package quizparams

/** Forget the user's stored responses to a quiz. */
data class ResetQuizProgressParams(@JvmField val quizId: Int)
