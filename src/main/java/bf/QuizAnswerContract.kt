package bf

/** An answer row of a quiz question (a choice or an open answer): its answer id and its selected look. */
interface QuizAnswerContract {

    fun getQuizAnswerID(): Int

    /** Drops the selected (editing) look when the row has it. */
    fun applyDefaultStyleIfEditing()
}
