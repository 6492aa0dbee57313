package quiz

import io.reactivex.android.schedulers.AndroidSchedulers
import repository.QuizRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.Single
import quizparams.SubmitQuizParams

/**
 * Submits the stored answers of a quiz: the server grades them, its result is stored and the quiz completed (ContentFactory 13).
 */
class GetQuizAnswerUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val quizRepository: QuizRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: SubmitQuizParams): Single<QuizResultDomainModel> =
        applySchedulers(quizRepository.submitQuiz(params) as Single<QuizResultDomainModel>)
}
