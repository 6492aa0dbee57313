package feedwallusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FeedWallRepository
import schedulers.SchedulersFacade
import usecase.UseCase


/**
 * A feed-wall use case the view models are handed (BralaVoFactory 16); none of its members is called yet.
 */
class LoginUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val bralaVoRepository: FeedWallRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0)
