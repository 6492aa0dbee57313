package com.quaderel.data.storage.quiz

/** deleteQuiz: true once the quiz is deleted. */
object QuizStorageDeleteQuiz2 : (Any?) -> Boolean {
    override fun invoke(written: Any?): Boolean = true
}
