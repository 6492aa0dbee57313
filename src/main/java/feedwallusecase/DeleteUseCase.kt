/*
 * Deletes one comment through the repository. The result is handed to applySchedulers with the
 * main-thread and io schedulers this UseCase was built with.
 */
package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import feedwallparams.BralaVoThreadParams
import io.reactivex.Single

/**
 * Deletes one of the user's comments (BralaVoFactory 5); true once done.
 */
class DeleteUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * params give the thread's path and commentId names the comment within it.
     */
    fun execute(params: BralaVoThreadParams, commentId: Int): Single<Boolean> =
        applySchedulers(bralaVoRepository.deleteComment(params, commentId) as Single<Boolean>)
}
