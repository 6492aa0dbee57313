package quiz

import io.reactivex.android.schedulers.AndroidSchedulers
import repository.QuizRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel
import io.reactivex.Observable
import quizparams.QuizQuestionsParams

/**
 * The questions of a stored quiz with their answers and the user's responses, again on every change (ContentFactory 20).
 */
class GetQuizQuestionUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val quizRepository: QuizRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: QuizQuestionsParams): Observable<List<QuizQuestionDomainModel>> =
        applySchedulers(quizRepository.observeQuizQuestions(params) as Observable<List<QuizQuestionDomainModel>>)
}
