package taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaderel.data.rest.model.taxi.TaxiOrderResponse;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel;
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J42 through the taxi use cases the view models call, over the REST client and the backend stand-in (event 1, taxi component 23). */
@RunWith(RobolectricTestRunner.class)
public class TaxiUseCasesTest extends StorageTestSupport {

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
    public void aTaxiIsOrderedToAChosenDestinationListedAndCanceledInTime() {
        List<TaxiDestinationDomainModel> destinations = new TaxiRepository(restApi, schedulers).getDestinations(1, 23).blockingGet();
        assertEquals("Airport", destinations.get(0).getName());

        TaxiOrderResponse placed = new OrderTaxiUseCase(restApi, schedulers)
                .execute(new TaxiOrderParams(1, 23, "1 Hotel Square", 52.23, 21.01, destinations.get(1).getId(), "+48 600 100 200"))
                .blockingGet();

        List<TaxiOrderDomainModel> orders = new GetTaxiServicesUseCase(restApi, schedulers).execute(1, 23).blockingGet();
        assertEquals(1, orders.size());
        TaxiOrderDomainModel order = orders.get(0);
        assertEquals(placed.getId(), order.id);
        assertEquals("Central station", order.destination.getName());
        assertEquals("1 Hotel Square", order.startPoint);
        assertFalse(order.cancelled);

        long fiveMinutesLater = DateTime.parse(order.bookedAt).getMillis() + 5 * 60_000L;
        TaxiOrderDomainModel canceled = new TaxiRepository(restApi, schedulers).cancelOrder(1, 23, order, 10, fiveMinutesLater).blockingGet();
        assertTrue(canceled.cancelled);
    }

    @Test
    public void anOrderPastItsCancelTimeIsNotCanceled() {
        new OrderTaxiUseCase(restApi, schedulers).execute(new TaxiOrderParams(1, 23, "1 Hotel Square", 52.23, 21.01, 231, "600100200")).blockingGet();
        TaxiOrderDomainModel order = new GetTaxiServicesUseCase(restApi, schedulers).execute(1, 23).blockingGet().get(0);
        long elevenMinutesLater = DateTime.parse(order.bookedAt).getMillis() + 11 * 60_000L;

        try {
            new TaxiRepository(restApi, schedulers).cancelOrder(1, 23, order, 10, elevenMinutesLater).blockingGet();
            fail("an order past its cancel time was canceled");
        } catch (TaxiCancelTimeOverException expected) {
            assertEquals(order.id, expected.getOrderId());
        }
        assertFalse(new GetTaxiServicesUseCase(restApi, schedulers).execute(1, 23).blockingGet().get(0).cancelled);
    }

    @Test
    public void anOrderWithoutAPhoneNumberIsRefused() {
        RestApiException error = errorOf(new OrderTaxiUseCase(restApi, schedulers)
                .execute(new TaxiOrderParams(1, 23, "1 Hotel Square", 52.23, 21.01, 231, " ")));

        assertTrue(error instanceof RestApiException.RequestException);
        assertTrue(new GetTaxiServicesUseCase(restApi, schedulers).execute(1, 23).blockingGet().isEmpty());
    }
}
