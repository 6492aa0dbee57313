package treasurehunt

import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/** The treasures of the hunt and which the user found (the prizes dialog; AppComponent's UserFactory 14). */
class GetTreasureHuntTreasuresUseCase(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(eventId: Int, componentId: Int): Single<List<TreasureHuntTreasureDomainModel>> =
        applySchedulers(restApiManager.getTreasureHuntPoints(eventId, componentId))
}
