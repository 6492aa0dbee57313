package filters

import filterrequests.LoadBusinessMatchingFiltersRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.BusinessMatchingRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** Loads the event's business-matching filter groups and the user's choices, and stores them. */
class LoadBusinessMatchingFiltersUseCase(
    @JvmField val repository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(request: LoadBusinessMatchingFiltersRequest): Single<*> =
        applySchedulers(repository.loadFilters(request) as Single<*>)
}
