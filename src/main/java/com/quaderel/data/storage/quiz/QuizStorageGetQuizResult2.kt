package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.domain.quiz.model.QuizResultDomainModel

/** getQuizResult: the result as a domain model. */
class QuizStorageGetQuizResult2 : (QuizResultDB) -> QuizResultDomainModel {
    /**
     * The class has no fields, so one instance can map every row it is given.
     */
    override fun invoke(result: QuizResultDB): QuizResultDomainModel = QuizRowMapper.toDomain(result)
}
