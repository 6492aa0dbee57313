/*
 * Use case that takes the first emission of a component's categories, then the first emission of
 * each category's items in category order, and returns the items whose title contains the trimmed
 * text, ignoring case.
 */
package jalvetec

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/** The stored audio-visual items of every category of a component whose title ([AudioVisualDomainModel.item]) holds the text, by category. */
class SearchJalveTecInComponentUseCase(
    private val jalveTecRepository: JalveTecRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(params: SearchJalveTecParams): Single<List<AudioVisualDomainModel>> {
        // Spaces around the query are dropped, so a query of only spaces becomes an empty text
        // that every title contains, and all items are returned.
        val text = params.searchQuery.trim()
        return applySchedulers(
            jalveTecRepository.observeCategories(params.componentId).firstOrError().flatMap { categories ->
                Observable.fromIterable(categories)
                    .concatMapSingle { jalveTecRepository.observeJalveTec(it.id).firstOrError() }
                    .toList()
                    .map { items -> items.flatten().filter { it.item.contains(text, true) } }
            }
        )
    }
}
