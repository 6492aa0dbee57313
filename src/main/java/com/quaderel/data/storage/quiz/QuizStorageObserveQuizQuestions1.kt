package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizQuestionWithAnswersDB
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel

/** observeQuizQuestions: the stored questions (with answers and responses) as domain questions. */
class QuizStorageObserveQuizQuestions1 : (List<QuizQuestionWithAnswersDB>) -> List<QuizQuestionDomainModel> {
    override fun invoke(rows: List<QuizQuestionWithAnswersDB>): List<QuizQuestionDomainModel> = rows.map { QuizRowMapper.toDomain(it) }
}
