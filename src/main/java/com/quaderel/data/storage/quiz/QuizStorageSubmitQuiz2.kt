package com.quaderel.data.storage.quiz

import com.quaderel.data.rest.model.quiz.QuizResultResponse
import quizparams.SubmitQuizParams

/** submitQuiz: stores the result and marks the quiz completed, in one transaction. */
class QuizStorageSubmitQuiz2(
    private val storage: QuizStorage,
    private val params: SubmitQuizParams,
) : (QuizResultResponse) -> Unit {

    override fun invoke(result: QuizResultResponse) {
        storage.roomDB.runInTransaction {
            storage.quizResultDao.replace(QuizRowMapper.toResultDB(result))
            storage.quizDao.updateState(params.quizId, true, true)
        }
    }
}
