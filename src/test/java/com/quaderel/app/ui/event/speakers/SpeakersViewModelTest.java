/*
 * Checks the speakers list and the speaker profile view models over SpeakersStorage, AgendaStorage
 * and EventsStorage on the in-memory database. Only the Rx io scheduler is replaced, so
 * main-thread work is driven by idling the main looper inside await. Setup stores the agenda of
 * event 1 and builds the three storages; profile() assembles a profile view model from its
 * repository, mapper, load use case and session-selection use case. The first test lists component
 * 22, takes its first speaker and opens that speaker's profile after loading session 501. The
 * second test opens the same speaker id under component 21 and expects the server's error.
 */
package com.quaderel.app.ui.event.speakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.domain.requests.ComponentIdDomainBody;

import bannerusecase.GetBannersFromEventUseCase;

import com.quaderel.app.base.networkobserver.InfoNetworkState;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.speakers.SpeakerDomainModel;
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase;

import component.CheckIfComponentDataIsLoadedUseCase;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speakeritems.SpeakerItem;

import speakers.LoadSpeakersUseCase;
import speakers.ObserveSpeakersUseCase;
import speakers.SpeakerProfileMapper;
import speakers.SpeakerProfileRepository;

import ticket.BuyAgendaSessionTicketUseCase;
import ticket.DeleteAgendaSessionTicketUseCase;

/**
 * J19 (the speakers of a speakers component and a speaker's profile) through SpeakersViewModel and
 * SpeakerProfileViewModel, built with what the DI graph gives them, over the speakers and agenda
 * storages, an in-memory RoomDB and the backend stand-in: speakers component 22 has keynote speaker
 * 851, who speaks at session 501.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakersViewModelTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private SpeakersStorage speakers;
    private AgendaStorage agenda;
    private EventsStorage events;

    @Before
    public void start() {
        // Unlike the other view model tests here, the main-thread scheduler is left alone; await
        // makes up for it by idling the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeAgendaOfEvent1();
        speakers = new SpeakersStorage(db.getEventSessionMapperDao(), db.getEventSessionDao(), restApi, db);
        agenda = agendaStorage();
        events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until the condition holds (Room answers observers on its own threads). */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of idle plus a 10 ms sleep, about three seconds. On timeout it
        // returns quietly, and the assertions that follow report the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private SpeakerProfileViewModel profile() {
        // The same preferences object fills two constructor slots of
        // HandleAgendaSessionSelectionUseCase; every use case shares the single facade.
        return new SpeakerProfileViewModel(new SpeakerProfileRepository(agenda, facade), new SpeakerProfileMapper(speakers, facade),
                new LoadSpeakerUseCase(speakers, facade, preferences),
                new HandleAgendaSessionSelectionUseCase(preferences, preferences, new ChangeMyScheduleUseCase(agenda, facade),
                        new BuyAgendaSessionTicketUseCase(agenda, facade), new DeleteAgendaSessionTicketUseCase(agenda, facade), facade));
    }

    @Test
    public void theComponentsSpeakersAreListedAndASpeakersProfileShowsTheirSessions() throws Exception {
        // CheckIfComponentDataIsLoadedUseCase gets the facade and the agenda, speakers and events
        // storages; its remaining arguments are null.
        SpeakersViewModel list = new SpeakersViewModel(RuntimeEnvironment.getApplication(), new LoadSpeakersUseCase(speakers, facade),
                new ObserveSpeakersUseCase(speakers, facade), new GetBannersFromEventUseCase(events, facade),
                new CheckIfComponentDataIsLoadedUseCase(facade, agenda, speakers, null, null, events, null, null, null, null,
                        null, null, null, null, null, null, null));
        // Reads component 22 from the local database, waiting for it with blockingGet; the cast
        // narrows the returned value to a ComponentDomainModel.
        ComponentDomainModel component = (ComponentDomainModel) events.getLocalComponent(new ComponentIdDomainBody(22)).blockingGet();
        list.loadSpeakers(component);
        await(() -> list.speakersLiveData.getValue() != null && !list.speakersLiveData.getValue().isEmpty());

        // The first list entry is a SpeakerItem wrapping speaker 851, whose position is checked
        // next.
        SpeakerDomainModel jan = ((SpeakerItem) list.speakersLiveData.getValue().get(0)).speaker;
        assertEquals("851", jan.getId());
        assertEquals("Keynote speaker", jan.getPosition());

        // The profile needs a current event, and loading session 501 gives the profile a session
        // to list.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        agenda.loadSession(1, 11, 501).blockingGet();
        SpeakerProfileViewModel profile = profile();
        profile.loadSpeaker(1, 22, jan.getId());
        // Waits on the sessions only; the speaker checks below depend on the speaker live data
        // being set by the same load.
        await(() -> profile.sessionsLiveData.getValue() != null);

        assertEquals("Wisniewski", profile.speakerLiveData.getValue().getLastName());
        assertTrue(profile.speakerLiveData.getValue().showContactDetails);
        assertEquals(501, profile.sessionsLiveData.getValue().get(0).id);
    }

    @Test
    public void aSpeakerTheComponentDoesNotHaveShowsTheServersError() throws Exception {
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        SpeakerProfileViewModel profile = profile();

        // Speaker 851 belongs to component 22, so asking under component 21 makes the server
        // answer with an error.
        profile.loadSpeaker(1, 21, "851");
        await(() -> profile.networkLiveData.getValue() != null);

        assertNull(profile.speakerLiveData.getValue());
        // The server's message arrives as an InfoNetworkState and is compared with equals, while
        // the speaker live data stays null.
        assertEquals(new InfoNetworkState("No such speaker."), profile.networkLiveData.getValue());
    }
}
