package com.quaderel.data.storage.quiz

import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.domain.quiz.model.QuizResultDomainModel

/** submitQuiz: the server's result as a domain model. */
object QuizStorageSubmitQuiz3 : (QuizResultResponse) -> QuizResultDomainModel {
    override fun invoke(result: QuizResultResponse): QuizResultDomainModel =
        QuizRowMapper.toDomain(QuizRowMapper.toResultDB(result))
}
