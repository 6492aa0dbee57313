/*
 * Fetches a treasure hunt's leaderboard entries for an event and component from the REST manager.
 * applySchedulers subscribes on the IO scheduler and delivers the list on the main thread.
 */
package treasurehunt

import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/** The treasure hunt's leaderboard from the server (TreasureHuntFragment; AppComponent's UserFactory 13). */
class GetTreasureHuntLeaderBoardUseCase(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * Nothing is cached here: each call returns the manager's Single with the schedulers added.
     */
    fun execute(eventId: Int, componentId: Int): Single<List<TreasureHuntLeaderBoardEntryDomainModel>> =
        applySchedulers(restApiManager.getTreasureHuntLeaderboard(eventId, componentId))
}
