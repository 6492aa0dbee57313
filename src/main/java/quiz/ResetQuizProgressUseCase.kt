package quiz

import io.reactivex.android.schedulers.AndroidSchedulers
import repository.QuizRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import io.reactivex.Single
import quizparams.ResetQuizProgressParams

/**
 * Forgets the user's stored responses to a quiz, to answer it again (ContentFactory 14); true once cleared.
 */
class ResetQuizProgressUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val quizRepository: QuizRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: ResetQuizProgressParams): Single<Boolean> =
        applySchedulers(quizRepository.resetQuizProgress(params) as Single<Boolean>)
}
