/*
 * Wraps ResourcesRepository.observeResourceCategories for one component id and applies the UseCase
 * scheduler pair given to the super constructor: the main thread and the facade's io scheduler.
 * Unlike LoadResourcesUseCase, it hands back an Observable rather than a one-shot Single.
 */
package resources;

import com.quaderel.domain.resources.ResourceCategoryDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import repositories.ResourcesRepository;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** The stored categories of a resources component with their resources, again on every change. */
public final class ObserveResourcesUseCase extends UseCase {

    public final ResourcesRepository resourcesRepository;

    public ObserveResourcesUseCase(SchedulersFacade schedulersFacade, ResourcesRepository _resourcesRepository) {
        // The cast requires the facade to be a SchedulersFacadeImpl; any other implementation
        // throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_resourcesRepository, "_resourcesRepository");
        this.resourcesRepository = _resourcesRepository;
    }

    public final Observable<List<ResourceCategoryDomainModel>> invoke(int componentId) {
        return applySchedulers(resourcesRepository.observeResourceCategories(componentId));
    }
}
