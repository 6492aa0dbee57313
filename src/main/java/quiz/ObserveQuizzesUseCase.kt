package quiz

import io.reactivex.android.schedulers.AndroidSchedulers
import repository.QuizRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import com.quaderel.domain.quiz.model.QuizDomainModel
import io.reactivex.Observable
import quizparams.QuizListParams

/**
 * The stored quizzes of a component that are (not) completed, in the chosen modes, again on every change (ContentFactory 15).
 */
class ObserveQuizzesUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val quizRepository: QuizRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: QuizListParams): Observable<List<QuizDomainModel>> =
        applySchedulers(quizRepository.observeQuizzes(params) as Observable<List<QuizDomainModel>>)
}
