package quiz

import io.reactivex.android.schedulers.AndroidSchedulers
import repository.QuizRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import io.reactivex.Single
import quizparams.QuizLoadParams

/**
 * Loads the quizzes and surveys of a quiz component from the server into Room (ContentFactory 18); true once stored.
 */
class LoadQuizzesUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val quizRepository: QuizRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: QuizLoadParams): Single<Boolean> =
        applySchedulers(quizRepository.loadQuizzes(params) as Single<Boolean>)
}
