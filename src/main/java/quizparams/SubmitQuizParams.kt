package quizparams

/** Send the stored responses of a quiz of a component. */
data class SubmitQuizParams(@JvmField val componentId: Int, @JvmField val quizId: Int)
