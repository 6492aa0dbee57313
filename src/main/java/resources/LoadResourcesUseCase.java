/*
 * Passes the load params to ResourcesRepository.loadResources and returns that Single with the
 * UseCase scheduler pair applied. The pair is the main thread and the facade's io scheduler, as
 * given to the super constructor.
 */
package resources;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import repositories.ResourcesRepository;
import resourcerequest.ResourceLoadParams;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Loads a resources component's categories and resources from the server into the store. */
public final class LoadResourcesUseCase extends UseCase {

    public final ResourcesRepository resourcesRepository;

    public LoadResourcesUseCase(SchedulersFacade schedulersFacade, ResourcesRepository _resourcesRepository) {
        // Casts the facade to SchedulersFacadeImpl, so any other SchedulersFacade passed in throws
        // ClassCastException here.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_resourcesRepository, "_resourcesRepository");
        this.resourcesRepository = _resourcesRepository;
    }

    /** True once the component's resources are stored. */
    public final Single<Boolean> invoke(ResourceLoadParams params) {
        // Fails fast on null params, before the repository is called.
        Intrinsics.checkNotNullParameter(params, "params");
        return applySchedulers(resourcesRepository.loadResources(params));
    }
}
