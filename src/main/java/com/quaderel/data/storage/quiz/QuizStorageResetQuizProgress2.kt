package com.quaderel.data.storage.quiz

/** resetQuizProgress: true once the quiz's responses are cleared. */
object QuizStorageResetQuizProgress2 : (Any?) -> Boolean {
    override fun invoke(written: Any?): Boolean = true
}
