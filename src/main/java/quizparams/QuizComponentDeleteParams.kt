package quizparams

/** Delete the stored quizzes of a component. */
data class QuizComponentDeleteParams(@JvmField val componentId: Int)
