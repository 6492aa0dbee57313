/*
 * Runs the quiz use cases against QuizStorage, which is built on the inherited test database and
 * REST client, for component 21 of event 1. The setup saves the current event in preferences and
 * stores the event and component before the storage is created. Each test then loads the quizzes
 * with LoadQuizzesUseCase, so the observe and question use cases read from storage. Schedulers run
 * inline during each test and are reset after it.
 */
package quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.quiz.QuizStorage;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.quiz.model.QuizDomainModel;
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel;
import com.quaderel.domain.quiz.model.QuizResultDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import im.QuizResponse;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import quizparams.QuizListParams;
import quizparams.QuizLoadParams;
import quizparams.QuizQuestionsParams;
import quizparams.QuizResultParams;
import quizparams.SaveQuizResponsesParams;
import quizparams.SubmitQuizParams;

/**
 * J39 through the quiz use cases the quiz view models call, over QuizStorage, Room and the backend
 * stand-in: the "Conference quiz" (quiz 1 of component 21, event 1) answered and submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizUseCasesTest extends StorageTestSupport {

    /**
     * Lists both kinds, so the list filter lets every quiz through. An empty mode list returns no
     * quiz at all.
     */
    private static final List<String> MODES = Arrays.asList("quiz", "survey");

    private final SchedulersFacadeImpl schedulers = new SchedulersFacadeImpl();
    private QuizStorage storage;

    @Before
    public void createStorage() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The timezone and colour strings are passed as given. The event is saved as current
        // before anything is loaded.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", new EventColorsDomainModel("#1E88E5", "#1E88E5", "#1E88E5", "#FFFFFF", "#212121", "#FFFFFF", "#1E88E5", "#FAFAFA"));
        storeEvent(1);
        storeComponent(21, 1, "SurveyQuizComponent");
        // Every DAO comes from the same database instance, so each use case sees the writes of the
        // others.
        storage = new QuizStorage(db, db.getQuizAppAnswerDao(), db.getQuizDao(), db.getQuizAppQuestionDao(), db.getAppSettingsDao(),
                db.getQuizResultDao(), restApi);
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aQuizAnsweredQuestionByQuestionIsSubmittedAndMovesToTheCompletedOnes() {
        new LoadQuizzesUseCase(schedulers, storage).execute(new QuizLoadParams(21, 1)).blockingGet();
        // blockingFirst takes the first emission, since an observing stream does not complete.
        // Quiz 1 is expected to have two questions.
        List<QuizQuestionDomainModel> questions = new GetQuizQuestionUseCase(schedulers, storage)
                .execute(new QuizQuestionsParams(1)).blockingFirst();
        assertEquals(2, questions.size());

        SubmitQuizAnswerUseCase answer = new SubmitQuizAnswerUseCase(schedulers, storage);
        // Question 11 gets one response and question 12 gets two, so several choices are sent as
        // one list. The null second argument is passed as given.
        answer.execute(new SaveQuizResponsesParams(11, Collections.singletonList(new QuizResponse(111, null)))).blockingGet();
        answer.execute(new SaveQuizResponsesParams(12, Arrays.asList(new QuizResponse(121, null), new QuizResponse(123, null)))).blockingGet();
        // Submitting takes the component and quiz ids and returns the result that
        // GetQuizResultUseCase reads back at the end.
        QuizResultDomainModel result = new GetQuizAnswerUseCase(schedulers, storage).execute(new SubmitQuizParams(21, 1)).blockingGet();

        ObserveQuizzesUseCase quizzes = new ObserveQuizzesUseCase(schedulers, storage);
        // true selects completed quizzes and false the pending ones. After the submit, the quiz is
        // the only completed one and the survey is still pending.
        List<QuizDomainModel> completed = quizzes.execute(new QuizListParams(21, true, MODES)).blockingFirst();
        assertEquals(1, completed.size());
        assertEquals("Conference quiz", completed.get(0).title);
        assertEquals(Collections.singletonList("Feedback survey"),
                titles(quizzes.execute(new QuizListParams(21, false, MODES)).blockingFirst()));
        // Compared with equals, so the stored result must match the returned one.
        assertEquals(result, new GetQuizResultUseCase(schedulers, storage).execute(new QuizResultParams(21, 1)).blockingGet());
    }

    @Test
    public void theModeFilterShowsOnlyTheChosenKind() {
        new LoadQuizzesUseCase(schedulers, storage).execute(new QuizLoadParams(21, 1)).blockingGet();

        List<QuizDomainModel> surveys = new ObserveQuizzesUseCase(schedulers, storage)
                .execute(new QuizListParams(21, false, Collections.singletonList("survey"))).blockingFirst();

        assertEquals(Collections.singletonList("Feedback survey"), titles(surveys));
        // A fresh use case with an empty mode list yields an empty list rather than every quiz.
        assertTrue(new ObserveQuizzesUseCase(schedulers, storage)
                .execute(new QuizListParams(21, false, Collections.emptyList())).blockingFirst().isEmpty());
    }

    private static List<String> titles(List<QuizDomainModel> quizzes) {
        // Keeps the quizzes' order, so the title lists compared above depend on the order the
        // observe stream emits.
        String[] titles = new String[quizzes.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = quizzes.get(i).title;
        }
        return Arrays.asList(titles);
    }
}
