/*
 * Converts quiz REST responses into Room rows, and stored rows back into domain models, keeping no
 * state of its own. Questions and answers come out of one QuizResponse as separate flat lists,
 * each child row carrying its parent's id, so the rows can be joined again on read.
 */
package com.quaderel.data.storage.quiz

import app.time.AgendaDateFormatter
import com.quaderel.data.database.model.quiz.QuizAnswerDB
import com.quaderel.data.database.model.quiz.QuizDB
import com.quaderel.data.database.model.quiz.QuizQuestionDB
import com.quaderel.data.database.model.quiz.QuizQuestionWithAnswersDB
import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.database.model.quiz.QuizWithResponseCounterDB
import com.quaderel.data.database.model.quiz.StoredQuizQuestionMode
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.domain.quiz.model.QuizAnswerDomainModel
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel

/** The quiz rows QuizStorage's steps build from REST answers and read back as domain models. */
internal object QuizRowMapper {

    /**
     * The component id comes from the caller, not the response; updatedAt is parsed into the
     * stored time that the load step compares to find changed quizzes.
     */
    fun toQuizDB(response: QuizResponse, componentId: Int) = QuizDB(
        response.id, componentId, response.order, response.title, response.mode, response.visibleResults,
        response.questionsCount, response.isCompleted, response.loginRequired, response.isFilled,
        AgendaDateFormatter.parse(response.updatedAt),
    )

    /**
     * A null question list gives no rows; each question takes response.id as its quiz id and has
     * its mode wrapped in StoredQuizQuestionMode.
     */
    fun toQuestionDBs(response: QuizResponse): List<QuizQuestionDB> =
        response.questions.orEmpty().map { QuizQuestionDB(it.id, response.id, it.text, StoredQuizQuestionMode(it.mode), it.order) }

    /**
     * Answers of all questions are flattened into one list, each tied to its question id; two
     * questions with 3 and 2 answers give 5 rows, and null lists at either level give none.
     */
    fun toAnswerDBs(response: QuizResponse): List<QuizAnswerDB> =
        response.questions.orEmpty().flatMap { question ->
            question.answers.orEmpty().map { QuizAnswerDB(it.id, question.id, it.text, it.isCorrect, StoredQuizQuestionMode(it.mode), it.order) }
        }

    fun toResultDB(response: QuizResultResponse) = QuizResultDB(
        response.quizId, response.score, response.totalCorrectAnswers, response.correctAnswers, response.visibleResults,
    )

    /**
     * Copies the stored result field for field, in the same order as toResultDB.
     */
    fun toDomain(result: QuizResultDB) = QuizResultDomainModel(
        result.quizId, result.score, result.totalCorrectAnswers, result.correctAnswers, result.visibleResults,
    )

    /**
     * The response counter comes from the query row, not from the quiz row.
     */
    fun toDomain(row: QuizWithResponseCounterDB) = with(row.quiz) {
        QuizDomainModel(id, componentId, order, title, mode, visibleResults, questionCounter, isCompleted,
            isLoginRequired, isFilled, row.responseCounter)
    }

    fun toDomain(row: QuizQuestionWithAnswersDB) = with(row.question) {
        // Answers are copied as they are; stored responses become im.QuizResponse values holding
        // their answer id and text.
        QuizQuestionDomainModel(id, quizId, text, mode, order,
            row.answers.map { QuizAnswerDomainModel(it.id, it.quizQuestionId, it.text, it.isCorrect, it.mode, it.order) },
            row.responses.map { im.QuizResponse(it.quizAnswerId, it.text) })
    }
}
