/*
 * Builds a submit body from the quiz's stored responses and sends it for the component and quiz
 * named in the params, returning the server's result as a pending Single.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import io.reactivex.Single
import quizparams.SubmitQuizParams

/** submitQuiz: sends the quiz's stored responses; the server answers with the result. */
class QuizStorageSubmitQuiz1(
    private val storage: QuizStorage,
    private val params: SubmitQuizParams,
) : (List<QuizResponseDB>) -> Single<QuizResultResponse> {

    override fun invoke(responses: List<QuizResponseDB>): Single<QuizResultResponse> {
        // Each stored response becomes one item of question id, answer id and text; an empty list
        // sends a body with no items.
        val body = SubmitQuizRequestBody(responses.map { SubmitQuizRequestBody.Item(it.quizQuestionId, it.quizAnswerId, it.text) })
        return (storage.api as RestApiManager).submitQuiz(params.componentId, params.quizId, body)
    }
}
