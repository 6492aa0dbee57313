package moderator

import exhibitor.SetExhibitorSoldOutStatusDomainBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import storage.ModeratorDataSource
import usecase.UseCase

/**
 * Marks a moderated exhibitor sold out or not (null: not said) on the server and in Room
 * (AppComponent's LeadScanFactory 25 over the moderator repository); true once stored.
 */
class SetExhibitorSoldOutUseCase(
    @JvmField val moderatorRepository: ModeratorDataSource,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(eventId: Int, exhibitorId: Int, soldOut: Boolean?): Single<*> =
        applySchedulers(moderatorRepository.setExhibitorSoldOutStatus(SetExhibitorSoldOutStatusDomainBody(eventId, exhibitorId, soldOut)) as Single<*>)
}
