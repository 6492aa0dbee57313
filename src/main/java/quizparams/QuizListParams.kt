package quizparams

/** The stored quizzes of a component that are (not) completed, in the given modes ("quiz", "survey"). */
data class QuizListParams(
    @JvmField val componentId: Int,
    @JvmField val isCompleted: Boolean,
    @JvmField val modes: List<String?>,
)
