package quizparams

/** Load the quizzes of a quiz component from the server (the endpoint is not paged; page is passed on). */
data class QuizLoadParams(@JvmField val componentId: Int, @JvmField val page: Int)
