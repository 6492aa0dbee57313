package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import feedwallparams.BralaVoThreadParams
import io.reactivex.Single

/**
 * Likes (isLiked true) or unlikes a feed-wall thread (BralaVoFactory 0; the wall and the thread screen).
 */
class LikeUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: BralaVoThreadParams, isLiked: Boolean): Single<Boolean> =
        applySchedulers(bralaVoRepository.updateThreadIsLikedStatus(params, isLiked) as Single<Boolean>)
}
