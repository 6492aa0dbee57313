package quiz

import io.reactivex.android.schedulers.AndroidSchedulers
import repository.QuizRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import io.reactivex.Single
import quizparams.QuizDeleteParams

/**
 * Removes a stored quiz the server no longer has (ContentFactory 16); true once removed.
 */
class DeleteQuizUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val quizRepository: QuizRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: QuizDeleteParams): Single<Boolean> =
        applySchedulers(quizRepository.deleteQuiz(params) as Single<Boolean>)
}
