package taxi

import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The taxi component's server calls the taxi screens make themselves (AppComponent's UserFactory 7
 * and 9 over the REST service): the destinations to choose from and cancelling an order.
 */
class TaxiRepository(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun getDestinations(eventId: Int, componentId: Int): Single<List<TaxiDestinationDomainModel>> =
        applySchedulers(restApiManager.getTaxiDestinations(eventId, componentId))

    /**
     * Cancels the user's order while the component's cancel time (minutes after booking) has not
     * passed; later it fails with TaxiCancelTimeOverException and nothing is sent.
     */
    fun cancelOrder(eventId: Int, componentId: Int, order: TaxiOrderDomainModel, cancelTimeMinutes: Int, nowMillis: Long): Single<TaxiOrderDomainModel> {
        if (nowMillis > DateTime.parse(order.bookedAt).millis + cancelTimeMinutes * 60_000L) {
            return Single.error(TaxiCancelTimeOverException(order.id))
        }
        return applySchedulers(restApiManager.cancelTaxi(eventId, componentId, order.id))
    }
}

/** An order whose cancel time has passed: it can no longer be cancelled in the app. */
class TaxiCancelTimeOverException(val orderId: Int) : IllegalStateException("The cancel time of taxi order $orderId is over")
