package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import feedwallparams.BralaVoThreadParams
import io.reactivex.Single

/**
 * Edits the user's thread: its text and image (BralaVoFactory 2; the post screen in edit mode). True once stored.
 */
class MediaUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: BralaVoThreadParams, imageId: Int?, message: String): Single<Boolean> =
        applySchedulers(bralaVoRepository.updateThread(params, imageId, message) as Single<Boolean>)
}
