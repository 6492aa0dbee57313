package com.quaderel.data.storage.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.room.Room;

import api.RestAuthApi;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import app.rest.EventApi;
import auth.LoginData;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.quiz.model.QuizDomainModel;
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel;
import com.quaderel.domain.quiz.model.QuizResultDomainModel;
import im.QuizResponse;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import quizparams.QuizListParams;
import quizparams.QuizLoadParams;
import quizparams.QuizQuestionsParams;
import quizparams.QuizResultParams;
import quizparams.ResetQuizProgressParams;
import quizparams.SaveQuizResponsesParams;
import quizparams.SubmitQuizParams;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/** J39: quizzes and surveys of event 1's quiz component load into Room, are answered, submitted, and their results come back. */
@RunWith(RobolectricTestRunner.class)
public class QuizStorageTest {

    /**
     * Matches the component_id 21 inserted in setup; every params object uses it.
     */
    private static final int COMPONENT = 21;
    /**
     * Both modes together, so stored() returns quizzes and surveys alike; one check below narrows
     * the list to "quiz" alone.
     */
    private static final List<String> MODES = Arrays.asList("quiz", "survey");

    private BackendStandIn backend;
    private MockWebServer server;
    private RoomDB db;
    private QuizStorage quizzes;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh backend built from the seed, and the server handle is kept so
        // that stop can shut it down.
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        Context context = RuntimeEnvironment.getApplication();
        StorageRepositoryImpl storage = new StorageRepositoryImpl(context);
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        // Logs in through the real auth API and saves the returned tokens in the same
        // StorageRepositoryImpl that the Retrofit client was built with.
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        storage.saveTokens(session.token, session.refreshToken);
        // Makes event 1 the current event, matching the events row inserted below.
        storage.saveCurrentEvent(1, "Europe/Warsaw", new EventColorsDomainModel("#1E88E5", "#1E88E5", "#1E88E5", "#FFFFFF", "#212121", "#FFFFFF", "#1E88E5", "#FAFAFA"));
        // The direct executors and allowMainThreadQueries make Room run queries and transactions
        // on the test thread, so a write is visible as soon as a blocking call returns.
        db = Room.inMemoryDatabaseBuilder(context, RoomDB.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        // The event and its quiz component, as the events storage leaves them (quizzes cascade from their component)
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO events (event_id, title, description, placeAddress, accessModeType, accessCodeRequired, startDateTimestamp, endDateTimestamp, updatedAt, formattedDate, entranceWithTicket, hasUserTags, lat, lon, qrCode, timezone, highlighted, mainColor, mainTextColor, menuItemTextColor, selectedMenuItemTextColor, selectedMenuItemBackgroundColor, sideMenuBackgroundColor) VALUES (1, 'Open Conference', '', '', 'public', 0, 0, 0, '', '', 1, 0, 0, 0, 'EVENT-1', 'Europe/Warsaw', 1, '', '', '', '', '', '')");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO components (component_id, eventId, label, componentName, `order`, isDefault, isVisibleInApp, uuid, additionalInfoJson, icon_uuid, icon_url) VALUES (21, 1, 'Quiz', 'survey_quiz', 3, 0, 1, 'comp-21', '{}', 3, '')");
        quizzes = new QuizStorage(db, db.getQuizAppAnswerDao(), db.getQuizDao(), db.getQuizAppQuestionDao(), db.getAppSettingsDao(),
                db.getQuizResultDao(), new RestApiManager(retrofit.create(EventApi.class), storage));
    }

    @After
    public void stop() throws Exception {
        // Closing the database and the server after each test keeps the next test's fresh
        // instances separate.
        db.close();
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private List<QuizDomainModel> stored(boolean completed, List<String> modes) {
        return (List<QuizDomainModel>) quizzes.observeQuizzes(new QuizListParams(COMPONENT, completed, modes)).blockingFirst();
    }

    @SuppressWarnings("unchecked")
    private List<QuizQuestionDomainModel> questions(int quizId) {
        return (List<QuizQuestionDomainModel>) quizzes.observeQuizQuestions(new QuizQuestionsParams(quizId)).blockingFirst();
    }

    /**
     * Wraps each answer id in a QuizResponse with a null second field and saves them as the
     * question's responses; with no ids, an empty list would be saved.
     */
    private void answer(int questionId, int... answerIds) {
        List<QuizResponse> responses = new ArrayList<>();
        for (int id : answerIds) {
            responses.add(new QuizResponse(id, null));
        }
        assertEquals(Boolean.TRUE, quizzes.saveQuizResponses(new SaveQuizResponsesParams(questionId, responses)).blockingGet());
    }

    private static List<Integer> responseIds(QuizQuestionDomainModel question) {
        List<Integer> ids = new ArrayList<>();
        for (QuizResponse response : question.responses) {
            ids.add(response.quizAnswerId);
        }
        return ids;
    }

    /**
     * Returns the code of the first REST error when the call fails with a RequestException or
     * NotFoundException. The cause is used when blockingGet wrapped the failure, and the thrown
     * exception itself otherwise. Any other failure is rethrown, and a success fails the test.
     */
    private static String errorCode(Single<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RestApiException.RequestException) return ((RestApiException.RequestException) cause).getRestErrors().get(0).code;
            if (cause instanceof RestApiException.NotFoundException) return ((RestApiException.NotFoundException) cause).getRestErrors().get(0).code;
            throw e;
        }
        fail("the call succeeded");
        // Reached only after fail has thrown; it is there so the method compiles.
        return null;
    }

    @Test
    public void aQuizLoadsIsAnsweredAndSubmittedAndItsResultComesBack() {
        // Loading component 21 of event 1 yields two open quizzes, "Conference quiz" first, with
        // no responses yet.
        assertEquals(Boolean.TRUE, quizzes.loadQuizzes(new QuizLoadParams(COMPONENT, 1)).blockingGet());
        List<QuizDomainModel> open = stored(false, MODES);
        assertEquals(2, open.size());
        assertEquals("Conference quiz", open.get(0).title);
        assertEquals(0, open.get(0).responseCounter);
        List<QuizQuestionDomainModel> questions = questions(1);
        // Quiz 1's questions come back in order 11 then 12; question 12 has three answers, which
        // lets the test give it two.
        assertEquals(Arrays.asList(11, 12), Arrays.asList(questions.get(0).id, questions.get(1).id));
        assertEquals(3, questions.get(1).answers.size());

        answer(11, 111);
        answer(12, 121, 122);
        // Three answer ids were saved across two questions, yet the counter is 2, so
        // responseCounter counts answered questions rather than answers.
        assertEquals(2, stored(false, Collections.singletonList("quiz")).get(0).responseCounter);

        QuizResultDomainModel result = (QuizResultDomainModel) quizzes.submitQuiz(new SubmitQuizParams(COMPONENT, 1)).blockingGet();
        // The submit's result is compared whole, through equals.
        assertEquals(new QuizResultDomainModel(1, 100, 2, 2, true), result);
        // The submitted quiz 1 moves to the completed list and the open list drops to one quiz.
        assertEquals(1, stored(true, MODES).get(0).id);
        assertEquals(1, stored(false, MODES).size());
        // Reading the result later returns the same result that the submit gave.
        assertEquals(result, quizzes.getQuizResult(new QuizResultParams(COMPONENT, 1)).blockingGet());
    }

    @Test
    public void savedResponsesReplaceTheQuestionsEarlierOnesAndAResetClearsThem() {
        quizzes.loadQuizzes(new QuizLoadParams(COMPONENT, 1)).blockingGet();
        // Question 12 is answered with 121 and 123, then with 122 alone; only 122 remains, so each
        // save replaces the question's responses rather than appending to them.
        answer(12, 121, 123);
        answer(12, 122);
        answer(11, 112);
        assertEquals(Collections.singletonList(122), responseIds(questions(1).get(1)));

        // The reset of quiz 1 clears question 11's responses and brings the counter back to 0.
        assertEquals(Boolean.TRUE, quizzes.resetQuizProgress(new ResetQuizProgressParams(1)).blockingGet());
        assertTrue(questions(1).get(0).responses.isEmpty());
        assertEquals(0, stored(false, MODES).get(0).responseCounter);
    }

    @Test
    public void reloadingDropsQuizzesTheServerNoLongerListsAndKeepsProgressOfTheOthers() {
        ComponentDomainModel component = new ComponentDomainModel(COMPONENT, 1, "Quiz", "survey_quiz", 3.0, false, true, null, "comp-21", new ComponentIconDomainModel(3, ""));
        // Nothing is loaded for component 21 yet, so the check is false.
        assertEquals(Boolean.FALSE, quizzes.isComponentDataLoaded(new CheckIfComponentDataIsLoadedDomainBody(component)).blockingGet());
        // Quiz 99 is inserted directly under component 21 so that the reload can be seen dropping
        // it.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO quizzes VALUES (99, 21, 9, 'Withdrawn quiz', 'quiz', 1, 0, 0, 1, 0, 0)");
        quizzes.loadQuizzes(new QuizLoadParams(COMPONENT, 1)).blockingGet();
        answer(11, 111);

        // The second load happens after question 11 was answered, so its progress must survive the
        // reload.
        quizzes.loadQuizzes(new QuizLoadParams(COMPONENT, 1)).blockingGet();
        // Only quizzes 1 and 2 remain open, which shows the load removed quiz 99.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(stored(false, MODES).get(0).id, stored(false, MODES).get(1).id));
        // Quiz 1 keeps its one answered question across the reload.
        assertEquals(1, stored(false, MODES).get(0).responseCounter);
        assertEquals(Boolean.TRUE, quizzes.isComponentDataLoaded(new CheckIfComponentDataIsLoadedDomainBody(component)).blockingGet());
    }

    @Test
    public void aRefusedSubmitLeavesTheQuizOpenWithoutAResult() {
        quizzes.loadQuizzes(new QuizLoadParams(COMPONENT, 1)).blockingGet();
        answer(11, 111);
        // With only question 11 answered, the server refuses the submit with the
        // unanswered_questions code.
        assertEquals("survey_quiz.unanswered_questions", errorCode(quizzes.submitQuiz(new SubmitQuizParams(COMPONENT, 1))));
        // Both quizzes stay open and quiz 1 is not marked completed, so the refused submit changed
        // nothing locally.
        assertEquals(2, stored(false, MODES).size());
        assertFalse(stored(false, MODES).get(0).isCompleted);
        // No result exists for a quiz that was never completed, and the server reports
        // not_completed.
        assertEquals("survey_quiz.not_completed", errorCode(quizzes.getQuizResult(new QuizResultParams(COMPONENT, 1))));
    }
}
