package filters

import filterrequests.SaveBusinessMatchingFiltersRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.BusinessMatchingRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** Saves the user's business-matching filter choices of the event and stores them; true once saved. */
class SaveBusinessMatchingFiltersUseCase(
    @JvmField val repository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(request: SaveBusinessMatchingFiltersRequest): Single<*> =
        applySchedulers(repository.saveFilters(request) as Single<*>)
}
