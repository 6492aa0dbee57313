package com.quaderel.data.storage.quiz

/** isComponentDataLoaded: whether the component has stored quizzes. */
object QuizStorageIsComponentDataLoaded1 : (List<*>) -> Boolean {
    override fun invoke(quizzes: List<*>): Boolean = quizzes.isNotEmpty()
}
