/*
 * Maps each stored quiz row and its response counter to a domain quiz, keeping the query's order;
 * an empty list gives an empty list.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizWithResponseCounterDB
import com.quaderel.domain.quiz.model.QuizDomainModel

/** observeQuizzes: the stored rows as domain quizzes. */
class QuizStorageObserveQuizzes1 : (List<QuizWithResponseCounterDB>) -> List<QuizDomainModel> {
    override fun invoke(rows: List<QuizWithResponseCounterDB>): List<QuizDomainModel> = rows.map { QuizRowMapper.toDomain(it) }
}
