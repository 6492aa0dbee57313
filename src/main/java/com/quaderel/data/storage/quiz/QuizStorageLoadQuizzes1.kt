package com.quaderel.data.storage.quiz

import com.quaderel.data.rest.model.quiz.QuizResponse
import quizparams.QuizLoadParams

/**
 * loadQuizzes: stores the component's quizzes from the server in one transaction. Quizzes the
 * server no longer lists, or whose updatedAt changed, are deleted with their questions, answers and
 * responses; the others keep the user's stored responses and get the server's completion state.
 */
class QuizStorageLoadQuizzes1(
    private val storage: QuizStorage,
    private val params: QuizLoadParams,
) : (List<QuizResponse>) -> Unit {

    override fun invoke(responses: List<QuizResponse>) {
        val quizzes = responses.map { QuizRowMapper.toQuizDB(it, params.componentId) }
        storage.roomDB.runInTransaction {
            storage.quizDao.deleteOtherThan(params.componentId, quizzes.map { it.id })
            quizzes.forEach { storage.quizDao.deleteIfChanged(it.id, it.updatedAt) }
            storage.quizDao.insertAll(quizzes)
            storage.quizQuestionConverter.insertAll(responses.flatMap { QuizRowMapper.toQuestionDBs(it) })
            storage.quizAnswerConverter.insertAll(responses.flatMap { QuizRowMapper.toAnswerDBs(it) })
            quizzes.forEach { storage.quizDao.updateState(it.id, it.isCompleted, it.isFilled) }
        }
    }
}
