/*
 * Observes the stored business-matching filter groups through the repository and passes every
 * emission on through the UseCase schedulers.
 */
package filters

import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterGroupDomainModel
import filterrequests.ObserveBusinessMatchingFiltersRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.BusinessMatchingRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** The stored business-matching filter groups (of a component, or of the event), again on every change. */
class ObserveBusinessMatchingFiltersUseCase(
    @JvmField val repository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    /**
     * The repository's Observable is cast to a list of filter groups. The element type goes
     * unchecked at runtime, and the suppression silences only the compiler warning.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(requestDomainModel: ObserveBusinessMatchingFiltersRequest): Observable<List<PelraVanFilterGroupDomainModel>> =
        applySchedulers(repository.observeFilters(requestDomainModel) as Observable<List<PelraVanFilterGroupDomainModel>>)
}
