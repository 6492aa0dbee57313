/*
 * Exercises the quiz question view model over QuizStorage and the quiz use cases, with the Rx io
 * and main-thread schedulers replaced by trampoline. Setup saves event 1 as current, stores the
 * event and the survey quiz component 21, and loads the quizzes synchronously. Only then does it
 * build the view model, set its parameters and wait until two questions show. The tests send
 * answers through handleQuizResponse and compare the responses each question holds, rendered by
 * answerIds. Because Room re-emits the questions from its own thread, every check goes through
 * await, which polls the live data.
 */
package com.quaderel.app.ui.event.quiz.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.quiz.QuizStorage;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import im.QuizResponse;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import quiz.GetQuizAnswerUseCase;
import quiz.GetQuizQuestionUseCase;
import quiz.LoadQuizzesUseCase;
import quiz.SubmitQuizAnswerUseCase;
import quizparams.QuizLoadParams;
import quizquestionstate.QuizQuestionSubmitSuccess;

/**
 * J39 from the question screen's view model, built with the arguments the DI graph gives it, over
 * the quiz use cases, QuizStorage, Room and the backend stand-in: Anna answers the "Conference
 * quiz" (quiz 1 of component 21) and submits it.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizQuestionViewModelTest extends StorageTestSupport {

    private QuizQuestionViewModel viewModel;

    @Before
    public void createViewModel() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Makes event 1 current before anything is loaded; the time zone and color set are passed
        // as given.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", new EventColorsDomainModel("#1E88E5", "#1E88E5", "#1E88E5", "#FFFFFF", "#212121", "#FFFFFF", "#1E88E5", "#FAFAFA"));
        storeEvent(1);
        storeComponent(21, 1, "SurveyQuizComponent");
        SchedulersFacadeImpl schedulers = new SchedulersFacadeImpl();
        QuizStorage storage = new QuizStorage(db, db.getQuizAppAnswerDao(), db.getQuizDao(), db.getQuizAppQuestionDao(),
                db.getAppSettingsDao(), db.getQuizResultDao(), restApi);
        // blockingGet makes the quizzes of component 21 reach the database before the view model
        // is built and starts reading them.
        new LoadQuizzesUseCase(schedulers, storage).execute(new QuizLoadParams(21, 1)).blockingGet();
        viewModel = new QuizQuestionViewModel(storage, new GetQuizQuestionUseCase(schedulers, storage),
                new SubmitQuizAnswerUseCase(schedulers, storage), new GetQuizAnswerUseCase(schedulers, storage));
        viewModel.setQuizParameters(21, 1);
        // Each test starts only after both questions are in the live data, so indexes 0 and 1
        // exist.
        await(viewModel.getQuestionsLiveData(), questions -> questions != null && questions.size() == 2);
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void theQuestionsAreAnsweredOneByOneAndTheQuizIsSubmitted() {
        // With false as the second argument, the answer replaces the earlier one: after 112 comes
        // 111, and the first question then holds only "111".
        viewModel.handleQuizResponse(new QuizResponse(112, null), false);
        await(viewModel.getQuestionsLiveData(), questions -> answerIds(questions.get(0)).equals("112"));
        viewModel.handleQuizResponse(new QuizResponse(111, null), false);
        await(viewModel.getQuestionsLiveData(), questions -> answerIds(questions.get(0)).equals("111"));

        // Moves on to the question at index 1; idling delivers the change before it is answered.
        viewModel.showNextQuestion();
        idle();
        viewModel.handleQuizResponse(new QuizResponse(121, null), true);
        await(viewModel.getQuestionsLiveData(), questions -> answerIds(questions.get(1)).equals("121"));
        // With true, a second answer is added next to the first, so the question holds "121 122"
        // rather than only "122".
        viewModel.handleQuizResponse(new QuizResponse(122, null), true);
        await(viewModel.getQuestionsLiveData(), questions -> answerIds(questions.get(1)).equals("121 122"));

        // Waits until the state becomes a submit success, then checks quiz 1 with two correct
        // answers and that the in-progress flag was cleared.
        viewModel.submitQuiz();
        await(viewModel.getStateLiveData(), state -> state instanceof QuizQuestionSubmitSuccess);

        QuizQuestionSubmitSuccess done = (QuizQuestionSubmitSuccess) viewModel.getStateLiveData().getValue();
        assertEquals(1, done.getQuizResult().quizId);
        assertEquals(2, done.getQuizResult().correctAnswers);
        assertFalse(viewModel.get_submitQuizInProgress().get());
    }

    @Test
    public void aSecondTapOnAMultipleChoiceAnswerTakesItBack() {
        viewModel.showNextQuestion();
        idle();
        viewModel.handleQuizResponse(new QuizResponse(121, null), true);
        await(viewModel.getQuestionsLiveData(), questions -> answerIds(questions.get(1)).equals("121"));

        // The same id sent again with true takes the answer back, so question 1 ends up with no
        // responses.
        viewModel.handleQuizResponse(new QuizResponse(121, null), true);

        await(viewModel.getQuestionsLiveData(), questions -> questions.get(1).responses.isEmpty());
        // The first question was never answered in this test, so it is still empty as well.
        assertTrue(viewModel.getQuestionsLiveData().getValue().get(0).responses.isEmpty());
    }

    private static String answerIds(QuizQuestionDomainModel question) {
        StringBuilder ids = new StringBuilder();
        for (QuizResponse response : question.responses) {
            // A space goes only before the second and later ids, so one response gives "112" and
            // two give "121 122".
            ids.append(ids.length() == 0 ? "" : " ").append(response.quizAnswerId);
        }
        return ids.toString();
    }

    /** Room re-emits the questions from its own thread: waits until the live data shows the expected value. */
    private static <T> void await(LiveData<T> liveData, Predicate<T> condition) {
        // Five-second deadline. A null value counts as not ready, and each round idles the main
        // looper and then sleeps 10 ms.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            T value = liveData.getValue();
            if (value != null && condition.test(value)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The message carries the last value seen, which shows how far the screen got.
                throw new AssertionError("the live data never showed the expected value: " + value);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
