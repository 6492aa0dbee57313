/*
 * Checks the tickets screen and the coupons screen view models over TicketStorage and
 * EventCouponStorage, with the Rx io and main-thread schedulers replaced by trampoline. Setup
 * fetches event 1 through the REST client, maps it to a domain event and makes it current with an
 * empty component list. It then builds the current-event and current-user use cases that both view
 * models take. Each test starts a load, checks the loaded flag and the loading indicator, and
 * reads the lists through await. await observes the live data and polls it until Room's emission,
 * which comes from another thread, is non-empty.
 */
package com.quaderel.app.ui.event.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.domain.event.InsertEventWithComponentsDomainBody;
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioViewModel;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.melrovio.EventCouponStorage;
import com.quaderel.data.storage.ticket.TicketStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;
import com.quaderel.domain.melrovio.model.EventCouponDomainModel;
import com.quaderel.domain.melrovio.usecase.ObserveUserMelroVioUseCase;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.domain.tickets.usecase.ObserveAgendaSessionTicketsUseCase;
import com.quaderel.domain.tickets.usecase.ObserveEventTicketsUseCase;
import currentuser.GetLocalCurrentUserUseCase;
import eventticket.EventTicketUiModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import loadcoupons.LoadUserMelroVioUseCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tickets.BuySessionTicketDomainBody;
import usertickets.LoadUserTicketsUseCase;

/**
 * J20 from the tickets screens' view models, built with the arguments the DI graph gives them, over
 * TicketStorage, EventCouponStorage, Room and the backend stand-in: Anna holds a ticket of event 1,
 * buys a seat of session 501 and has a coupon of event 1.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsViewModelTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private GetLocalCurrentUserUseCase currentUser;
    private GetCurrentEventUseCase currentEvent;

    @Before
    public void makeEvent1Current() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        // blockingGet makes event 1 current before any test runs; the raw ArrayList is the empty
        // component list.
        new SetAsCurrentEventUseCase(facade, events, new SaveCurrentEventInfoUseCase(facade, preferences))
                .execute(new InsertEventWithComponentsDomainBody(RestModelMapper.INSTANCE.toDomainEvent(restApi.getEvent(1).blockingGet()),
                        new ArrayList())).blockingGet();
        // The observe use cases read the current event through this use case, so both depend on
        // the setup above having finished.
        currentEvent = new GetCurrentEventUseCase(facade, preferences, events);
        currentUser = new GetLocalCurrentUserUseCase(new UserStorage(restApi, preferences, db.getMapSettingsDao()), facade);
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void myEventAndSessionTicketsShowOnceLoaded() {
        // Buys a seat of session 501 through the REST client before loading, so the loaded session
        // tickets include it.
        restApi.buySessionTicket(new BuySessionTicketDomainBody(1, 11, 501, 601)).blockingGet();
        TicketStorage tickets = new TicketStorage(db, preferences, db.getAgendaItemDao(), db.getNewsDao(), db.getAgendaRoomDao(),
                db.getSpeakerDetailDao(), restApi);
        TicketsViewModel viewModel = new TicketsViewModel(RuntimeEnvironment.getApplication(), currentUser,
                new LoadUserTicketsUseCase(tickets, facade), new ObserveEventTicketsUseCase(tickets, currentEvent, facade),
                new ObserveAgendaSessionTicketsUseCase(tickets, currentEvent, facade));

        viewModel.loadUserTickets();
        shadowOf(Looper.getMainLooper()).idle();

        // Idling once after loadUserTickets is enough for the loaded flag and a false loading
        // indicator; the lists are still awaited separately.
        assertTrue(viewModel.isLoaded());
        assertFalse(viewModel.getLoadingIndicatorLiveData().getValue());
        // Each list is awaited on its own, since the event tickets and session tickets may arrive
        // in separate emissions.
        List<EventTicketUiModel> eventTickets = await(viewModel.getEventTicketsLiveData(), list -> !list.isEmpty());
        assertEquals("ETR-ANNA-1", eventTickets.get(0).reservation.getReservationToken());
        List<AgendaSessionTicketReservationDomainModel> sessionTickets =
                await(viewModel.getAgendaSessionTicketsLiveData(), list -> !list.isEmpty());
        assertEquals(501, sessionTickets.get(0).getAgendaSessionDisplayData().getId());
    }

    @Test
    public void myCouponsShowOnceLoaded() {
        EventCouponStorage coupons = new EventCouponStorage(db, db.getEventCouponCategoryDao(),
                db.getEventCouponCategoryExhibitorJoinDao(), db.getPhotoTagDao(), restApi);
        UserMelroVioViewModel viewModel = new UserMelroVioViewModel(RuntimeEnvironment.getApplication(),
                new LoadUserMelroVioUseCase(coupons, facade), currentUser, new ObserveUserMelroVioUseCase(preferences, coupons, facade));

        // Unlike the tickets test, isLoaded is asserted right after the call, without idling
        // first.
        viewModel.loadUserCoupons();

        assertTrue(viewModel.isLoaded());
        List<EventCouponDomainModel> shown = await(viewModel.getMelroVioLiveData(), list -> !list.isEmpty());
        assertEquals("https://events.example/app/1/event/1/event_coupon/COUPON-1", shown.get(0).qrCode);
        // The loading indicator is checked only after the coupons have shown and the looper has
        // been idled once more.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.getLoadingIndicatorLiveData().getValue());
    }

    /** Observes the live data as the screen does, until Room's emission (from its own thread) matches. */
    private static <T> T await(LiveData<T> liveData, Predicate<T> done) {
        // A no-op observer keeps the live data active, so a source that updates only while
        // observed still delivers values to getValue.
        liveData.observeForever(value -> { });
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = liveData.getValue();
            if (value != null && done.test(value)) {
                return value;
            }
            // Fails the test after five seconds without a matching value; otherwise each round
            // sleeps 10 ms and polls again.
            assertTrue("the list never showed", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
