/*
 * Use case that asks the REST client for a component's trade-fair leaderboard in an event and
 * applies the main-thread and IO schedulers given to its UseCase base.
 */
package leaderboard

import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/** The trade-fair leaderboard of groups from the server (TargiSpecjalFragment; AppComponent's UserFactory 5). */
class GetTargiSpecjalLeaderBoardUseCase(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * Both ids pass straight through to the request.
     */
    fun execute(eventId: Int, componentId: Int): Single<List<LeaderBoardEntryDomainModel>> =
        applySchedulers(restApiManager.getTargiSpecjalLeaderboard(eventId, componentId))
}
