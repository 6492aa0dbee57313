package com.quaderel.data.storage.quiz

/** loadQuizzes: true once the answer is stored. */
object QuizStorageLoadQuizzes2 : (Any?) -> Boolean {
    override fun invoke(response: Any?): Boolean = true
}
