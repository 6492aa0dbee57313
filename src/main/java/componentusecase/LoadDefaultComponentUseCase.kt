package componentusecase

import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Loads the data of an event's default component, the first screen shown once the event is
 * joined: the caller hands the component to [componentUseCase] (the graph's component loader).
 */
class LoadDefaultComponentUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val componentUseCase: LoadComponentUseCase,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2)
