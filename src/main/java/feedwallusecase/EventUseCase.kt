package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import bralavo.BralaVoCommentWrapper
import feedwalldomain.BralaVoLastCommentModel
import feedwalldomain.BralaVoModelMapper
import io.reactivex.Single

/**
 * The stored comments of a thread, oldest first (BralaVoFactory 10): what the thread screen shows after a post or a deletion.
 */
class EventUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(threadId: Int, currentUserId: String?): Single<List<BralaVoLastCommentModel>> =
        applySchedulers(
            (bralaVoRepository.getComments(threadId) as Single<List<BralaVoCommentWrapper>>)
                .map { comments -> comments.map { BralaVoModelMapper.toCommentModel(it, currentUserId) } }
        )
}
