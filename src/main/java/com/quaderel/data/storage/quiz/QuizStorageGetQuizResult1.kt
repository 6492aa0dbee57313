package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import quizparams.QuizResultParams

/**
 * getQuizResult: the stored result of the quiz; when none is stored, the server's, which is then
 * stored.
 */
class QuizStorageGetQuizResult1(
    private val storage: QuizStorage,
    private val params: QuizResultParams,
) : (List<QuizResultDB>) -> Single<QuizResultDB> {

    override fun invoke(stored: List<QuizResultDB>): Single<QuizResultDB> {
        if (stored.isNotEmpty()) return Single.just(stored[0])
        return (storage.api as RestApiManager).getQuizResult(params.componentId, params.quizId)
            .map { QuizRowMapper.toResultDB(it) }
            .doOnSuccess { storage.quizResultDao.replace(it) }
    }
}
