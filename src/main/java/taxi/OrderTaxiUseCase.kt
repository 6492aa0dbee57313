/*
 * Sends a taxi order from TaxiOrderParams to the REST service. The event and component ids address
 * the request, and the other fields form its body. The result keeps the TaxiOrderResponse type of
 * the call.
 */
package taxi

import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.taxi.TaxiOrderRequestBody
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/** Orders a taxi from the summary screen (AppComponent's UserFactory 10); the server's order. */
class OrderTaxiUseCase(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * The body gets the start address, its latitude and longitude, the destination id and the
     * phone number in that order; no field is checked here.
     */
    fun execute(params: TaxiOrderParams): Single<TaxiOrderResponse> =
        applySchedulers(
            restApiManager.orderTaxi(
                params.eventId,
                params.componentId,
                TaxiOrderRequestBody(params.startPointAddress, params.latitude, params.longitude, params.destinationId, params.phoneNumber)
            )
        )
}
