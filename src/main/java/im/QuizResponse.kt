package im

/** The user's response to a quiz question: the chosen answer and, for an open answer, the typed text. */
data class QuizResponse(@JvmField val quizAnswerId: Int, @JvmField val text: String?)
