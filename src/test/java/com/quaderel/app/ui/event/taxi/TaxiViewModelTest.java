/*
 * Runs a taxi order from start to finish through TaxiOrderViewModel and TaxiViewModel over the
 * REST client. The Rx io and main-thread schedulers are replaced by trampoline, and the main
 * looper is idled after each step. The order view model collects the destinations, a start point,
 * a destination and an address into TaxiOrderParams. The test places that order with
 * OrderTaxiUseCase, then lists the orders of event 1, component 23 through TaxiViewModel and
 * cancels the first one.
 */
package com.quaderel.app.ui.event.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel;
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;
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
import taxi.GetTaxiServicesUseCase;
import taxi.OrderTaxiUseCase;
import taxi.TaxiOrderParams;
import taxi.TaxiOrderUseCase;
import taxi.TaxiRepository;
import taxistate.TaxiOrderCanceledState;

/**
 * J42 from the taxi screens' view models, built with the arguments the DI graph gives them, over
 * the taxi use cases, the REST client and the backend stand-in (event 1, taxi component 23).
 */
@RunWith(RobolectricTestRunner.class)
public class TaxiViewModelTest extends StorageTestSupport {

    private final SchedulersFacadeImpl schedulers = new SchedulersFacadeImpl();

    @Before
    public void trampolineSchedulers() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void anOrderIsGatheredPlacedListedAndCanceled() {
        TaxiOrderViewModel order = new TaxiOrderViewModel(RuntimeEnvironment.getApplication(),
                new TaxiOrderUseCase(restApi, schedulers), new TaxiRepository(restApi, schedulers));
        order.setTaxiParameters(1, 23);
        order.loadDestinations();
        idle();
        List<TaxiDestinationDomainModel> destinations = order.getTaxiDestinationsLiveData().getValue();
        // The destination list starts with a null entry; the first named destination is at index
        // 1.
        assertNull(destinations.get(0));
        assertEquals("Airport", destinations.get(1).getName());

        order.setStartPoint(52.23, 21.01);
        order.setDestination(destinations.get(1));
        idle();
        // With a start point and a destination but no address yet, no order parameters are
        // emitted.
        assertNull(order.getOrderLiveData().getValue());
        // The address is given with spaces around it; the placed order lists it as "1 Hotel
        // Square".
        order.setStartAddress(" 1 Hotel Square ");
        idle();
        TaxiOrderParams gathered = order.getOrderLiveData().getValue();
        // Every gathered field is copied into new params with one extra last string argument, and
        // the order is placed synchronously with blockingGet.
        new OrderTaxiUseCase(restApi, schedulers).execute(new TaxiOrderParams(gathered.eventId, gathered.componentId,
                gathered.startPointAddress, gathered.latitude, gathered.longitude, gathered.destinationId, "600100200")).blockingGet();

        TaxiViewModel orders = new TaxiViewModel(RuntimeEnvironment.getApplication(), new TaxiRepository(restApi, schedulers),
                new GetTaxiServicesUseCase(restApi, schedulers), preferences);
        orders.setTaxiParameters(1, 23);
        orders.loadOrders();
        idle();
        // The list entries are cast to TaxiOrderDomainModel; the destination id 231 is checked
        // against the placed order.
        TaxiOrderDomainModel placed = (TaxiOrderDomainModel) orders.getOrdersLiveData().getValue().get(0);
        assertEquals("1 Hotel Square", placed.startPoint);
        assertEquals(231, placed.destination.getId());

        // After idling, the state is the canceled singleton and the first listed order carries
        // cancelled = true.
        orders.cancelTaxi(placed, 10);
        idle();
        assertSame(TaxiOrderCanceledState.INSTANCE, orders.getStateLiveData().getValue());
        assertTrue(((TaxiOrderDomainModel) orders.getOrdersLiveData().getValue().get(0)).cancelled);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
