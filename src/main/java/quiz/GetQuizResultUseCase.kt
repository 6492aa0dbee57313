package quiz

import io.reactivex.android.schedulers.AndroidSchedulers
import repository.QuizRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.Single
import quizparams.QuizResultParams

/**
 * The user's result of a completed quiz: the stored one, else the server's (ContentFactory 19).
 */
class GetQuizResultUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val quizRepository: QuizRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: QuizResultParams): Single<QuizResultDomainModel> =
        applySchedulers(quizRepository.getQuizResult(params) as Single<QuizResultDomainModel>)
}
