/*
 * Finds one stored thread among its channel's threads and maps it for the thread screen. The
 * lookup runs inside the Single, so a thread that is missing arrives as an error.
 */
package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import bralavo.BralaVoThreadWrapper
import feedwalldomain.BralaVoModelMapper
import feedwalldomain.BralaVoThreadModel
import feedwallparams.BralaVoThreadParams
import io.reactivex.Single

/**
 * One stored feed-wall thread as its screen shows it (BralaVoFactory 17); a thread no longer stored fails with NoSuchElementException.
 */
class ThreadUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * Only channelId and threadId are read here. For example, stored ids 4, 7 and 9 with threadId
     * 7 give thread 7, while threadId 8 ends the Single with NoSuchElementException.
     */
    fun execute(params: BralaVoThreadParams, currentUserId: String?): Single<BralaVoThreadModel> =
        applySchedulers(
            (bralaVoRepository.getThreads(params.channelId) as Single<List<BralaVoThreadWrapper>>).map { threads ->
                val thread = threads.firstOrNull { it.threadDB.id == params.threadId }
                    ?: throw NoSuchElementException("Thread ${params.threadId} is not stored")
                // currentUserId decides isMine for the thread and for its last comment.
                BralaVoModelMapper.toThreadModel(thread, currentUserId)
            }
        )
}
