/*
 * Drives the taxi use cases and repository against the restApi that StorageTestSupport supplies,
 * and checks two refusals: canceling an order after its cancel time, and ordering with a blank
 * phone number. Each test orders for the pair (1, 23) and then reads that pair's orders back, to
 * show the refusal left the stored orders unchanged. The Rx io and main-thread schedulers are
 * swapped for trampoline before each test and reset after it, so every blockingGet runs its chain
 * on the test thread.
 */
package taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J42 rules the taxi view models rest on, through the taxi use cases, over the REST client and the backend stand-in (event 1, taxi component 23). */
@RunWith(RobolectricTestRunner.class)
public class TaxiUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl schedulers = new SchedulersFacadeImpl();

    @Before
    public void trampolineSchedulers() {
        // Trampoline runs each scheduled task inline on the calling thread, so work the use cases
        // put on io or the Android main thread finishes before blockingGet returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Resetting keeps the trampoline hooks from leaking into other tests that run in the same
        // JVM.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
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
        // Reading the order back shows that the refused cancel left it uncancelled.
        assertFalse(new GetTaxiServicesUseCase(restApi, schedulers).execute(1, 23).blockingGet().get(0).cancelled);
    }

    @Test
    public void anOrderWithoutAPhoneNumberIsRefused() {
        RestApiException error = errorOf(new OrderTaxiUseCase(restApi, schedulers)
                .execute(new TaxiOrderParams(1, 23, "1 Hotel Square", 52.23, 21.01, 231, " ")));

        assertTrue(error instanceof RestApiException.RequestException);
        // A refused order must also store nothing, so the list for (1, 23) stays empty.
        assertTrue(new GetTaxiServicesUseCase(restApi, schedulers).execute(1, 23).blockingGet().isEmpty());
    }
}
