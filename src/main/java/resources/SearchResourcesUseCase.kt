/*
 * Takes the first emission of the component's observed categories, flattens their resources in
 * list order, and keeps those whose title contains the trimmed query.
 */
package resources

import com.quaderel.domain.resources.ResourceDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.ResourcesRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** The stored resources of a component whose title holds the text, by category order then their own. */
class SearchResourcesUseCase(
    private val resourcesRepository: ResourcesRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(params: SearchResourcesParams): Single<List<ResourceDomainModel>> {
        // Trimmed, so "  talk " matches as "talk"; a blank query becomes empty, which every title
        // contains, so all resources come back.
        val text = params.searchQuery.trim()
        // firstOrError reads only the current stored state and errors if the stream completes
        // empty; contains(text, true) ignores case.
        return applySchedulers(
            resourcesRepository.observeResourceCategories(params.componentId).firstOrError().map { categories ->
                categories.flatMap { it.resources }.filter { it.title.contains(text, true) }
            }
        )
    }
}
