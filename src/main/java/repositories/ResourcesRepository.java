package repositories;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.resources.ResourceCategoryDomainModel;
import com.quaderel.domain.resources.ResourceDomainModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import resourcerequest.ResourceLoadParams;

/**
 * The resources repository the resources use cases call;
 * com.quaderel.data.storage.resources.ResourcesStorage implements it.
 */
public interface ResourcesRepository {
    /** The stored resources of the components, by category order then resource order. */
    Single<List<ResourceDomainModel>> getResourcesFromComponents(List<ComponentDomainModel> components);

    /** Loads the component's resources from the server in place of the stored ones; true once stored. */
    Single<Boolean> loadResources(ResourceLoadParams params);

    /** Whether categories of the component are stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    /** The component's stored categories with their resources, by order, again on every change. */
    Observable<List<ResourceCategoryDomainModel>> observeResourceCategories(int componentId);
}
