package partners

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import storage.PartnersDataSource
import usecase.UseCase

/** The stored partners of a component whose name or subname holds the text. */
class SearchPartnersFromComponentUseCase(
    schedulersFacade: SchedulersFacade,
    private val partnersRepository: PartnersDataSource,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(params: SearchPartnersParams): Single<List<PartnerDomainModel>> =
        applySchedulers(partnersRepository.searchPartnersFromComponent(params) as Single<List<PartnerDomainModel>>)
}
