package quiz

import io.reactivex.android.schedulers.AndroidSchedulers
import repository.QuizRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import io.reactivex.Single
import quizparams.SaveQuizResponsesParams

/**
 * Stores the user's answer to one question in place of the earlier one (ContentFactory 21); true once stored.
 */
class SubmitQuizAnswerUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val quizRepository: QuizRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: SaveQuizResponsesParams): Single<Boolean> =
        applySchedulers(quizRepository.saveQuizResponses(params) as Single<Boolean>)
}
