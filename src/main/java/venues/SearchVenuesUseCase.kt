/*
 * Hands a query and a component id to VenuesRepository.searchVenues and returns that Single with
 * UseCase's scheduler switch; the matching itself happens in the repository, none of it here.
 */
package venues

import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase
import venuesearch.SearchVenuesParams

/** The stored venues of a component whose name holds the text. */
class SearchVenuesUseCase(
    private val venuesRepository: VenuesRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(params: SearchVenuesParams): Single<List<VenueDomainModel>> =
        applySchedulers(venuesRepository.searchVenues(params))
}
