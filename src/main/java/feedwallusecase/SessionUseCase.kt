package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import bralavo.BralaVoThreadWrapper
import com.quaderel.data.database.model.bralavo.BralaVoChannelDB
import feedwalldomain.BralaVoChannelThreads
import feedwalldomain.BralaVoModelMapper
import io.reactivex.Single

/**
 * The stored threads of a feed wall's default channel with that channel's id (BralaVoFactory 20): what the wall shows after each load or change. A wall with no stored channel fails with NoSuchElementException.
 */
class SessionUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(componentId: Int, currentUserId: String?): Single<BralaVoChannelThreads> =
        applySchedulers(
            (bralaVoRepository.getChannels(componentId) as Single<List<BralaVoChannelDB>>).flatMap { channels ->
                val channelId = channels.firstOrNull()?.id
                    ?: throw NoSuchElementException("The feed wall of component $componentId has no channel")
                (bralaVoRepository.getThreads(channelId) as Single<List<BralaVoThreadWrapper>>).map { threads ->
                    BralaVoChannelThreads(channelId, threads.map { BralaVoModelMapper.toThreadModel(it, currentUserId) })
                }
            }
        )
}
