package com.quaderel.data.storage;

import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import api.RestAuthApi;
import app.domain.event.InsertEventWithComponentsDomainBody;
import app.rest.EventApi;
import auth.LoginData;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.storage.ticket.TicketStorage;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.domain.tickets.usecase.ObserveAgendaSessionTicketsUseCase;
import com.quaderel.domain.tickets.usecase.ObserveEventTicketsUseCase;
import eventticket.EventTicketUiModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;
import tickets.BuySessionTicketDomainBody;
import tickets.SessionDomainBody;
import usertickets.LoadUserTicketsUseCase;

/** J20: my tickets, through TicketStorage, the ticket use cases, Room and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TicketStorageTest {

    /**
     * One schedulers facade is shared by all the use cases a test builds; with the handlers below
     * it runs everything on the test thread.
     */
    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private BackendStandIn backend;
    private MockWebServer server;
    private StorageRepositoryImpl storage;
    private RestApiManager api;
    private RoomDB db;
    private TicketStorage tickets;
    private EventsStorage events;

    @Before
    public void start() throws Exception {
        // The handlers are set before anything is built, so every use case in the test runs its io
        // and main-thread work inline.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        storage.saveTokens(session.token, session.refreshToken);
        api = new RestApiManager(retrofit.create(EventApi.class), storage);
        // Inline executors make Room's background queries and transactions run on the calling
        // thread, so each load has finished writing before the next read.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        // TicketStorage reads the current event from the same preference storage that makeCurrent
        // writes to.
        tickets = new TicketStorage(db, storage, db.getAgendaItemDao(), db.getNewsDao(), db.getAgendaRoomDao(),
                db.getSpeakerDetailDao(), api);
        // The events storage stores the chosen current event and lets the current-event use case
        // read it back.
        events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), api);
    }

    @After
    public void stop() throws Exception {
        db.close();
        server.shutdown();
        // The scheduler handlers are reset after the database and server are shut down, so the
        // next test starts with the defaults.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void myTicketsOfTheCurrentEventLoadAreStoredAndComeBackWithTheirAddonsAndSessions() {
        // Buys session 501 on the server before the load, so the load finds one session ticket
        // besides the seeded event ticket.
        api.buySessionTicket(new BuySessionTicketDomainBody(1, 11, 501, 601)).blockingGet();
        makeCurrent(event(1));
        LoadUserTicketsUseCase load = new LoadUserTicketsUseCase(tickets, facade);
        // The use case runs the storage's loadUserTickets Single on its schedulers and yields true
        // once the tickets are stored.
        assertTrue(load.execute(load.ticketStorage.loadUserTickets()).blockingGet());

        List<EventTicketUiModel> eventTickets = observeEventTickets();
        assertEquals(1, eventTickets.size());
        assertEquals(1, eventTickets.get(0).eventDisplayData.id);
        assertEquals("ETR-ANNA-1", eventTickets.get(0).reservation.getReservationToken());
        // The event ticket comes back with its reservation token and its add-ons.
        assertEquals("Lunch", eventTickets.get(0).reservation.getAddons().get(0).getName());

        List<AgendaSessionTicketReservationDomainModel> sessionTickets = observeSessionTickets();
        assertEquals(1, sessionTickets.size());
        assertEquals(501, sessionTickets.get(0).getAgendaSessionDisplayData().getId());
    }

    @Test
    public void aStoredCurrentEventWithoutMyTicketGetsATicketlessRowFirstWhichTheUseCaseSortsLast() {
        EventDomainModel third = event(3);
        makeCurrent(third);
        // Event 3 is current but Anna holds no ticket for it; the load stores a row for it with no
        // reservation, before the seeded ticket of event 1.
        tickets.loadUserTickets().blockingGet();

        List<EventTicketUiModel> stored = tickets.observeEventTicketReservations().blockingFirst();
        assertEquals(3, stored.get(0).eventDisplayData.id);
        assertNull(stored.get(0).reservation);
        // The use case sorts the event with a ticket first and the ticketless event last.
        List<EventTicketUiModel> sorted = observeEventTickets();
        assertEquals(1, sorted.get(0).eventDisplayData.id);
        assertEquals(3, sorted.get(1).eventDisplayData.id);
    }

    @Test
    public void reloadingReplacesTheStoredTicketsSoAReturnedSessionTicketGoes() {
        api.buySessionTicket(new BuySessionTicketDomainBody(1, 11, 501, 601)).blockingGet();
        makeCurrent(event(1));
        tickets.loadUserTickets().blockingGet();
        assertEquals(1, observeSessionTickets().size());

        // Returns the session ticket on the server only; the stored tickets change only when the
        // next load runs.
        api.deleteSessionTicket(new SessionDomainBody(1, 11, 501, 601)).blockingGet();
        tickets.loadUserTickets().blockingGet();
        assertTrue(observeSessionTickets().isEmpty());
        // The reload drops the returned session ticket but keeps the event ticket.
        assertEquals(1, observeEventTickets().size());
    }

    private EventDomainModel event(int id) {
        // Fetches the event from the server and maps it to the domain model the current-event use
        // case takes.
        return RestModelMapper.INSTANCE.toDomainEvent(api.getEvent(id).blockingGet());
    }

    /** The event the user chose, stored with no components as the join flow stores it (SetAsCurrentEventUseCase). */
    private void makeCurrent(EventDomainModel event) {
        // The use case result is cast to Boolean because the use case is used as a raw type; true
        // means the event was stored and saved as current.
        assertTrue((Boolean) new SetAsCurrentEventUseCase(facade, events, new SaveCurrentEventInfoUseCase(facade, storage))
                .execute(new InsertEventWithComponentsDomainBody(event, new ArrayList())).blockingGet());
    }

    /**
     * Built anew each time; it reads the current event from the preference storage and the events
     * storage.
     */
    private GetCurrentEventUseCase currentEventUseCase() {
        return new GetCurrentEventUseCase(facade, storage, events);
    }

    @SuppressWarnings("unchecked")
    private List<EventTicketUiModel> observeEventTickets() {
        // blockingFirst takes the first list the stream emits, which reflects the rows stored at
        // that moment.
        return (List<EventTicketUiModel>) new ObserveEventTicketsUseCase(tickets, currentEventUseCase(), facade).execute().blockingFirst();
    }

    @SuppressWarnings("unchecked")
    private List<AgendaSessionTicketReservationDomainModel> observeSessionTickets() {
        // Reads the session tickets of the current event through the same current-event lookup as
        // the event tickets.
        return (List<AgendaSessionTicketReservationDomainModel>) new ObserveAgendaSessionTicketsUseCase(tickets, currentEventUseCase(), facade)
                .execute().blockingFirst();
    }
}
