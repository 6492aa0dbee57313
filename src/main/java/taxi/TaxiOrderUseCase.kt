package taxi

import com.quaderel.data.rest.RestApiManager
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The order screen's use case (AppComponent's UserFactory 8); none of its members is called yet
 * (the map's start point has no server call here: geocoding goes to an outside service).
 */
class TaxiOrderUseCase(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0)
