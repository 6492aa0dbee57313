package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import feedwallparams.BralaVoThreadParams
import io.reactivex.Single

/**
 * Deletes the user's thread with its comments (BralaVoFactory 3; the options of the wall and of the thread screen); true once done.
 */
class AttachmentUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: BralaVoThreadParams): Single<Boolean> =
        applySchedulers(bralaVoRepository.deleteThread(params) as Single<Boolean>)
}
