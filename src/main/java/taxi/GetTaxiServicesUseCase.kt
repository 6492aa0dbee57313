/*
 * Reads a taxi component's orders from the REST service, with no local storage in between; execute
 * only wraps the call in the schedulers handed to UseCase.
 */
package taxi

import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/** The user's taxi orders of a taxi component (TaxiFragment's list; AppComponent's UserFactory 6). */
class GetTaxiServicesUseCase(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * Both ids pass unchanged to getTaxiOrders; nothing about them is checked here.
     */
    fun execute(eventId: Int, componentId: Int): Single<List<TaxiOrderDomainModel>> =
        applySchedulers(restApiManager.getTaxiOrders(eventId, componentId))
}
