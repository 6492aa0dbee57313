/*
 * Runs the use cases behind a session's description against locally stored data. Sessions 501 and
 * 502 are loaded through LoadSessionUseCase, and then each of the following is read back: the
 * speakers grouped by category, the averaged rating, the nested sessions of 502, a reminder kept
 * in preferences, and two refused self check-ins. Most use cases are given a storage call through
 * buildSingle or buildObservable, and the test takes the first value. Trampoline schedulers make
 * each chain finish on the test thread before the assertions run.
 */
package com.quaderel.domain.agenda.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import agendasession.AgendaSessionDomainModel;
import agendasession.LoadSessionUseCase;
import agendasession.NestedAgendaSessionsRequest;
import agendasession.ObserveSpeakerCategoriesFromSessionUseCase;

import checkin.SelfCheckInArgument;

import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.agenda.AgendaBrileTiaStorage;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import com.quaderel.data.storage.ticket.TicketStorage;
import com.quaderel.domain.agenda.ObserveNestedAgendaSessionsUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.exceptions.RestApiException;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ratingmodel.AgendaSessionRatingDomainModel;
import ratingusecase.LoadAgendaBrileTiaUseCase;
import ratingusecase.ObserveAgendaBrileTiaFromDbUseCase;

import reminder.AgendaSessionReminderManager;
import reminder.ReminderRequest;

import resource.Resource;

import checkin.AgendaSessionSelfCheckInUseCase;

import speakeritems.SpeakerCategoryDomainModel;

/**
 * J15 (a session's description: speakers, rating, nested sessions, reminder, self check-in) through
 * the use cases SessionDescriptionViewModel calls as it calls them (the view model waits for the
 * step-4 ViewModelResponseHandler), over the agenda, speakers and rating storages, an in-memory
 * RoomDB and the backend stand-in, signed in as Anna: session 501 has keynote speaker 851 and is
 * rated 5 by Anna and 4 by Ewa; 502 holds 503.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDescriptionUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private AgendaStorage agenda;
    private LoadSessionUseCase loadSession;

    @Before
    public void start() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeAgendaOfEvent1();
        agenda = agendaStorage();
        // The use case is handed the storage call it runs through buildSingle, as in the tests
        // below.
        loadSession = new LoadSessionUseCase(facade, agenda);
    }

    @After
    public void stop() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aLoadedSessionShowsItsSpeakersByCategoryItsRatingAndItsNestedSessions() {
        // Both sessions must be stored before their speakers and nested sessions are observed from
        // the database.
        loadSession.buildSingle(agenda.loadSession(1, 11, 501)).blockingGet();
        loadSession.buildSingle(agenda.loadSession(1, 11, 502)).blockingGet();

        SpeakersStorage speakers = new SpeakersStorage(db.getEventSessionMapperDao(), db.getEventSessionDao(), restApi, db);
        ObserveSpeakerCategoriesFromSessionUseCase speakersOf = new ObserveSpeakerCategoriesFromSessionUseCase(speakers, facade);
        // Session 501 has one speaker category, which holds its keynote speaker.
        List<SpeakerCategoryDomainModel> categories = speakersOf.buildObservable(speakers.observeSpeakerCategoriesFromSession(501)).blockingFirst();
        assertEquals(1, categories.size());
        assertEquals("Keynote", categories.get(0).name);
        assertEquals("Wisniewski", categories.get(0).speakers.get(0).getLastName());

        AgendaBrileTiaStorage ratings = new AgendaBrileTiaStorage(db, restApi, db.getSessionBookmarkDao(), db.getSessionTicketDao());
        // Stores the ratings of session 501; the observer below reads the summary back from the
        // database.
        new LoadAgendaBrileTiaUseCase(facade, ratings).buildSingle(ratings.loadRatingForSession(1, 11, 501)).blockingGet();
        AgendaSessionRatingDomainModel rating = new ObserveAgendaBrileTiaFromDbUseCase(facade, ratings)
                .buildObservable(ratings.observeBrileTiaFromDB(501)).blockingFirst();
        // The two ratings, 5 and 4, average 4.5, and the delta allows for float rounding.
        assertEquals(4.5f, rating.rating, 0.001f);
        assertEquals(2, rating.ratingTotal);

        TicketStorage tickets = new TicketStorage(db, preferences, db.getAgendaItemDao(), db.getNewsDao(),
                db.getAgendaRoomDao(), db.getSpeakerDetailDao(), restApi);
        // The nested sessions of 502 are read through the agenda and ticket storages, and 503
        // comes first.
        List<AgendaSessionDomainModel> nested = new ObserveNestedAgendaSessionsUseCase(facade, agenda, tickets)
                .execute(new NestedAgendaSessionsRequest(1, 11, 502)).blockingFirst();
        assertEquals(503, nested.get(0).id);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReminderIsKeptUntilItIsRemoved() {
        loadSession.buildSingle(agenda.loadSession(1, 11, 501)).blockingGet();
        AgendaSessionDomainModel session = (AgendaSessionDomainModel) agenda.observeSession(501).blockingFirst();
        // GetCurrentEventUseCase reads the event id from preferences, so the id is saved before
        // the event is fetched.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        // The result is a Resource whose data field holds the event. The cast is unchecked, hence
        // the suppression.
        EventDomainModel event = ((Resource<EventDomainModel>) new GetCurrentEventUseCase(facade, preferences, events).execute().blockingGet()).data;
        SetReminderForAgendaSessionUseCase reminders = new SetReminderForAgendaSessionUseCase(facade,
                new AgendaSessionReminderManager(RuntimeEnvironment.getApplication(), preferences));

        // An offset of 600000 ms, which is ten minutes, stores the reminder and returns true.
        assertTrue(reminders.execute(new ReminderRequest(event, session, 600_000L)).blockingGet());
        // The reminder is kept under a key that ends in the session id and holds the offset; the
        // default of -1 would show it is missing.
        assertEquals(600_000L, preferences.preferences.getLong("_agenda_reminder_key-501", -1L));

        // A null offset removes the reminder by deleting its key.
        reminders.execute(new ReminderRequest(event, session, null)).blockingGet();
        assertFalse(preferences.preferences.contains("_agenda_reminder_key-501"));
    }

    @Test
    public void aSelfCheckInWithAnUnknownCodeOrWithoutATicketIsRefused() {
        AgendaSessionSelfCheckInUseCase checkIn = new AgendaSessionSelfCheckInUseCase(agenda, facade);

        // An unknown hash is refused as not found, and the first rest error code names the missing
        // session.
        RestApiException unknown = errorOf(checkIn.buildSingle(agenda.selfCheckInSession(new SelfCheckInArgument(1, "NO-SUCH-HASH"))));
        assertEquals("session_checkin.agenda_session_not_found", ((RestApiException.NotFoundException) unknown).getRestErrors().get(0).code);

        // A known session hash is still refused, this time as a request error, because the user
        // holds no ticket for it.
        RestApiException noTicket = errorOf(checkIn.buildSingle(agenda.selfCheckInSession(new SelfCheckInArgument(1, "SESSION-501-HASH"))));
        assertEquals("session_checkin.user_has_no_ticket", ((RestApiException.RequestException) noTicket).getRestErrors().get(0).code);
    }
}
