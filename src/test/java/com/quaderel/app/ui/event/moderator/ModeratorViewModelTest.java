/*
 * Drives the moderator panel's view model against the in-memory database that StorageTestSupport
 * provides, with the Rx io and main-thread schedulers replaced by trampoline so use-case work runs
 * inline. Setup stores event 1 with an exhibitors component and a speakers component, inserts the
 * current user, and builds ModeratorViewModel over a ModeratorStorage. Each test loads the
 * accesses of event 1 and polls the live data through awaitAccesses until both lists are filled.
 * The second test then builds an exhibitor view model and toggles sold-out twice: once on
 * exhibitor 701, which is among the loaded accesses, and once on 702, where the switch falls back
 * to false.
 */
package com.quaderel.app.ui.event.moderator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.app.base.networkobserver.InfoNetworkState;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorViewModel;
import com.quaderel.data.storage.melrovio.EventCouponStorage;
import com.quaderel.data.storage.moderator.ModeratorStorage;
import coupons.GetModeratorCouponsUseCase;
import coupons.ModeratorCouponsRepository;
import moderator.SetExhibitorSoldOutUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import moderator.GetModeratorUseCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import result.EventResult;

/**
 * J44 from the moderator panel's view model, built with the arguments the DI graph gives it, over
 * ModeratorStorage, Room and the backend stand-in: Anna moderates exhibitor 701 and speaker 851 of
 * event 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ModeratorViewModelTest extends StorageTestSupport {

    private ModeratorViewModel viewModel;

    @Before
    public void createViewModel() {
        // Both handlers are set before any view model is built, so work scheduled on the
        // main-thread and io schedulers runs on the test thread; @After undoes this.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeEvent(1);
        storeComponent(12, 1, "exhibitors");
        storeComponent(22, 1, "speakers");
        // The user row is written with raw SQL, with empty JSON arrays in the tag columns, and its
        // id is then saved as the current user in preferences.
        execSQL("INSERT INTO users (id, firstName, lastName, qrCode, tags, pelraVanFilterTags) VALUES ('u-anna', 'Anna', 'Nowak', 'QR-ANNA', '[]', '[]')");
        preferences.saveCurrentUserId("u-anna");
        // The storage shares the test's db, rest client and preferences, so the view model reads
        // and writes the same data the assertions inspect.
        ModeratorStorage storage = new ModeratorStorage(db, db.getQuizQuestionDao(), db.getTicketDao(), db.getTicketOrderDao(),
                db.getEventSessionMapperDao(), restApi, preferences);
        viewModel = new ModeratorViewModel(RuntimeEnvironment.getApplication(), new GetModeratorUseCase(storage, new SchedulersFacadeImpl()), storage);
    }

    @After
    public void resetSchedulers() {
        // Restores the default schedulers so the trampoline handlers do not carry over into later
        // tests in the same JVM.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void thePanelShowsWhatTheUserModerates() {
        viewModel.loadModeratorAccesses(1);

        // Returns only once both the exhibitor list and the speaker list are non-empty, so the
        // size checks below do not race the second emission.
        EventResult accesses = awaitAccesses();
        assertEquals(1, accesses.exhibitors.size());
        assertEquals(701, accesses.exhibitors.get(0).id);
        assertEquals(1, accesses.speakers.size());
    }

    @Test
    public void onlyAModeratedExhibitorIsMarkedSoldOut() {
        viewModel.loadModeratorAccesses(1);
        awaitAccesses();
        // A second ModeratorStorage over the same db backs the sold-out use case; the two plain
        // Object arguments fill constructor slots this test does not exercise.
        ModeratorStorage storage = new ModeratorStorage(db, db.getQuizQuestionDao(), db.getTicketDao(), db.getTicketOrderDao(),
                db.getEventSessionMapperDao(), restApi, preferences);
        SchedulersFacadeImpl schedulers = new SchedulersFacadeImpl();
        EventCouponStorage coupons = new EventCouponStorage(db, db.getEventCouponCategoryDao(),
                db.getEventCouponCategoryExhibitorJoinDao(), db.getPhotoTagDao(), restApi);
        ExhibitorModeratorViewModel exhibitor = new ExhibitorModeratorViewModel(RuntimeEnvironment.getApplication(), new Object(),
                new SetExhibitorSoldOutUseCase(storage, schedulers), new GetModeratorCouponsUseCase(coupons, schedulers),
                new ModeratorCouponsRepository(coupons, schedulers), new Object());

        exhibitor.setExhibitorModeratorParameters(1, 701, null);
        exhibitor.setSoldOut(true);
        // Idling the main looper delivers posted live data updates; backend.exhibitorSoldOut(701)
        // reads what the server side recorded for 701.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, backend.exhibitorSoldOut(701));
        assertEquals(Boolean.TRUE, exhibitor.getSoldOutLiveData().getValue());

        // Sample Studio is Ewa's: the server refuses and the switch goes back
        exhibitor.setExhibitorModeratorParameters(1, 702, false);
        // Same request for 702: after idling, the sold-out value ends up false and the network
        // live data holds an InfoNetworkState.
        exhibitor.setSoldOut(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, exhibitor.getSoldOutLiveData().getValue());
        assertTrue(exhibitor.getNetworkLiveData().getValue() instanceof InfoNetworkState);
    }

    /** Room emits from its own thread once the load stored the rows (the exhibitors may show before the speakers). */
    private EventResult awaitAccesses() {
        // Five-second deadline. Each round idles the main looper, checks the live data and sleeps
        // 10 ms before trying again.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            EventResult value = viewModel.getAccessesLiveData().getValue();
            if (value != null && !value.exhibitors.isEmpty() && !value.speakers.isEmpty()) {
                return value;
            }
            // Fails the test once the deadline has passed without both lists showing.
            assertTrue("the accesses never showed", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure, so the helper needs no throws clause.
                throw new AssertionError(e);
            }
        }
    }
}
