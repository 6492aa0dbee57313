/*
 * Declares the quiz store as RxJava streams: each operation takes one params object and returns a
 * raw Single or Observable, so callers cast the item they receive. The Singles give one result or
 * an error, while the two observe methods return Observables that can emit again.
 */
package repository;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import quizparams.QuizComponentDeleteParams;
import quizparams.QuizDeleteParams;
import quizparams.QuizListParams;
import quizparams.QuizLoadParams;
import quizparams.QuizQuestionsParams;
import quizparams.QuizResultParams;
import quizparams.ResetQuizProgressParams;
import quizparams.SaveQuizResponsesParams;
import quizparams.SubmitQuizParams;

/**
 * Quizzes and surveys: loaded from the server into Room, answered locally, submitted, and their
 * results (implemented by com.quaderel.data.storage.quiz.QuizStorage).
 */
public interface QuizRepository {

    Single deleteQuiz(QuizDeleteParams quizDeleteParams);

    Single deleteQuizzesFromComponent(QuizComponentDeleteParams quizComponentDeleteParams);

    Single getQuizResult(QuizResultParams quizResultParams);

    /**
     * Same body type and raw Single return as PhotoBoothRepository.isComponentDataLoaded, so one
     * class can satisfy both interfaces with a single method.
     */
    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody);

    Single loadQuizzes(QuizLoadParams quizLoadParams);

    Observable observeQuizQuestions(QuizQuestionsParams quizQuestionsParams);

    Observable observeQuizzes(QuizListParams quizListParams);

    Single resetQuizProgress(ResetQuizProgressParams resetQuizProgressParams);

    Single saveQuizResponses(SaveQuizResponsesParams saveQuizResponsesParams);

    Single submitQuiz(SubmitQuizParams submitQuizParams);
}
