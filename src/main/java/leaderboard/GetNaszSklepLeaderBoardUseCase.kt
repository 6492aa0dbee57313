/*
 * Use case that asks the REST client for a component's shop leaderboard in an event and applies
 * the main-thread and IO schedulers given to its UseCase base.
 */
package leaderboard

import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.naszsklep.model.NaszSklepLeaderBoardEntryDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/** The shop leaderboard rows from the server (NaszSklepFragment; AppComponent's LeadScanFactory 26 over the REST client). */
class GetNaszSklepLeaderBoardUseCase(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * Event and component ids go to the request unchanged, in that order.
     */
    fun execute(eventId: Int, componentId: Int): Single<List<NaszSklepLeaderBoardEntryDomainModel>> =
        applySchedulers(restApiManager.getNaszSklepLeaderboard(eventId, componentId))
}
