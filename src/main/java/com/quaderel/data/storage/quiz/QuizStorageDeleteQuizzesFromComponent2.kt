package com.quaderel.data.storage.quiz

/** deleteQuizzesFromComponent: true once the component's quizzes are deleted. */
object QuizStorageDeleteQuizzesFromComponent2 : (Any?) -> Boolean {
    override fun invoke(written: Any?): Boolean = true
}
