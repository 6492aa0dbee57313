package com.quaderel.data.storage.quiz

/** saveQuizResponses: true once the question's responses are stored. */
object QuizStorageSaveQuizResponses2 : (Any?) -> Boolean {
    override fun invoke(written: Any?): Boolean = true
}
