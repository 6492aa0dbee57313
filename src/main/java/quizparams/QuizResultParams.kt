package quizparams

/** The user's result of a quiz of a component. */
data class QuizResultParams(@JvmField val componentId: Int, @JvmField val quizId: Int)
