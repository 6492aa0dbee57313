/*
 * Drives BrileTiaViewModel through loading the rating form of component 11 for session 501 and
 * sending answers. Setup writes the component's rating form into Room and loads the user's former
 * answers. Both the main and io schedulers are trampolines, so each call settles its LiveData
 * before returning and no waiting is needed. serverRating reloads the session's rating from the
 * server into Room, then reads it back, so the asserts see the server's average rather than a
 * local value.
 */
package com.quaderel.app.ui.event.agenda.session.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.agenda.AgendaBrileTiaStorage;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.domain.agenda.rating.usecase.GetAgendaBrileTiaUseCase;

import componentdata.LoadComponentDataUseCase;

import ej.BrileTiaRequest;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rating.SessionRatingRepository;

import ratingmodel.AgendaSessionRatingDomainModel;
import ratingmodel.RatingResponse;

/**
 * J16 (rating a session, BrileTia) through BrileTiaViewModel, built with what the DI graph gives
 * it, over the events and rating storages, an in-memory RoomDB and the backend stand-in, signed in as
 * Anna: agenda component 11's rating form asks for stars (question 70), what one liked (71) and
 * anything else (72); Anna rated session 501 with 5 stars (liked 711 and 713), Ewa with 4.
 */
@RunWith(RobolectricTestRunner.class)
public class BrileTiaViewModelTest extends StorageTestSupport {

    private AgendaBrileTiaStorage ratings;
    private BrileTiaViewModel viewModel;

    @Before
    public void start() throws Exception {
        // Without the main-thread trampoline, LiveData results posted via AndroidSchedulers would
        // not be ready at the next line.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeAgendaOfEvent1();
        storeSession(501, "Opening keynote");
        // What the event download leaves: the agenda component with its additional info.
        String form = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/backend-seed.json")))
                .getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("components").get(0)
                .getAsJsonObject().get("additional_info").toString();
        // The binding argument keeps the JSON text intact inside the SQL statement.
        execSQL("UPDATE components SET additionalInfoJson = ? WHERE component_id = 11", form);
        SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
        ratings = new AgendaBrileTiaStorage(db, restApi, db.getSessionBookmarkDao(), db.getSessionTicketDao());
        // The session's description screen loaded Anna's former answers.
        ratings.loadMyRatingForSession(new BrileTiaRequest(1, 11, 501)).blockingGet();
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        viewModel = new BrileTiaViewModel(new SessionRatingRepository(facade, restApi), new LoadComponentDataUseCase(facade, events),
                new GetAgendaBrileTiaUseCase(facade, ratings));
    }

    @After
    public void stop() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private AgendaSessionRatingDomainModel serverRating() {
        // Refreshes Room from the server first, then blockingFirst takes the current stored value
        // of the observable.
        ratings.loadRatingForSession(1, 11, 501).blockingGet();
        return (AgendaSessionRatingDomainModel) ratings.observeBrileTiaFromDB(501).blockingFirst();
    }

    @Test
    public void theFormShowsFormerAnswersAndTheSentStarsCountInTheSessionsRating() {
        viewModel.loadRatingForm(11, 501);

        BrileTiaForm form = viewModel.ratingFormLiveData.getValue();
        assertEquals(3, form.questions.size());
        assertEquals("stars", form.questions.get(0).type);
        assertEquals(5, form.questions.get(0).answers.size());
        // Former answers are keyed by question id: choice question 71 holds its answer ids, and
        // open question 72 holds its text.
        assertEquals(List.of(711, 713), form.answers.get(71).answerIdsResponse);
        assertEquals("Clear and lively.", form.answers.get(72).openQuestionResponse);

        // Only questions 70 and 72 are answered; question 71 is left out.
        viewModel.sendRating(1, 11, 501, List.of(new RatingResponse(-1, 70, -1, null, List.of(703)),
                new RatingResponse(-1, 72, -1, "Good pace", Collections.emptyList())));

        assertTrue(viewModel.ratingResultLiveData.getValue());
        // The server's average moves from 4.5, the mean of 5 and 4, to 3.5 after the new stars are
        // sent.
        assertEquals(3.5f, serverRating().rating, 0.001f);
    }

    @Test
    public void aFormWithoutAnyAnswerIsNotSent() {
        // An open answer of spaces alone counts as no answer.
        viewModel.sendRating(1, 11, 501, List.of(new RatingResponse(-1, 72, -1, "  ", Collections.emptyList())));

        assertEquals(BrileTiaUIModel.NoAnswers.INSTANCE, viewModel.stateLiveData.getValue());
        assertNull(viewModel.ratingResultLiveData.getValue());
        // Nothing reached the server, so the rating is still 4.5, the mean of 5 and 4.
        assertEquals(4.5f, serverRating().rating, 0.001f);
    }
}
