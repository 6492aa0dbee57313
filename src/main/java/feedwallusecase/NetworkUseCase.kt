package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import bralavo.BralaVoCommentWrapper
import feedwalldomain.BralaVoLastCommentModel
import feedwalldomain.BralaVoModelMapper
import feedwallparams.BralaVoThreadParams
import io.reactivex.Single

/**
 * Loads the newest comments of a thread from the server in place of the stored ones (BralaVoFactory 18); the stored comments, oldest first.
 */
class NetworkUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(params: BralaVoThreadParams, currentUserId: String?): Single<List<BralaVoLastCommentModel>> =
        applySchedulers(
            (bralaVoRepository.loadComments(params) as Single<List<BralaVoCommentWrapper>>)
                .map { comments -> comments.map { BralaVoModelMapper.toCommentModel(it, currentUserId) } }
        )
}
