package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import feedwallparams.BralaVoThreadParams
import io.reactivex.Single

/**
 * Posts a comment on a thread (CommonFactory 29); true once the server took it and it is stored.
 */
class PostUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: BralaVoThreadParams, message: String): Single<Boolean> =
        applySchedulers(bralaVoRepository.postComment(params, message) as Single<Boolean>)
}
