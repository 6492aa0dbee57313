package exhibitors

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import exhibitorsearch.ExhibitorsSearchParams
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The stored exhibitors of a component whose name or subname holds the phrase, or who carry a tag
 * of that name (the exhibitor screen's tag search); letter case is ignored.
 */
class SearchExhibitorsByPhraseUseCase(
    private val exhibitorsRepository: ExhibitorsRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(params: ExhibitorsSearchParams): Single<List<ExhibitorDomainModel>> {
        val phrase = params.searchQuery.trim()
        return applySchedulers(
            exhibitorsRepository.observeExhibitors(params.componentId).firstOrError().map { exhibitors ->
                exhibitors.filter { exhibitor ->
                    exhibitor.name.contains(phrase, true) || exhibitor.subname.contains(phrase, true) ||
                        exhibitor.tags.any { it.name.equals(phrase, true) }
                }
            }
        )
    }
}
