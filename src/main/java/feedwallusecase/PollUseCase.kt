package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase
import arguments.FeedWallArgument
import io.reactivex.Single

/**
 * Posts a new thread in a channel (BralaVoFactory 1; the post screen); imageId: an uploaded attachment or null. True once stored.
 */
class PollUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(argument: FeedWallArgument, channelId: Int, imageId: Int?, message: String): Single<Boolean> =
        applySchedulers(bralaVoRepository.createThread(argument, channelId, imageId, message) as Single<Boolean>)
}
