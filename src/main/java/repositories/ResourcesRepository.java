package repositories;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.resources.ResourceDomainModel;

import java.util.List;

import io.reactivex.Single;

/**
 * The resources repository the resources use cases call;
 * com.quaderel.data.storage.resources.ResourcesStorage implements it.
 */
public interface ResourcesRepository {
    /** The stored resources of the components, by category order then resource order. */
    Single<List<ResourceDomainModel>> getResourcesFromComponents(List<ComponentDomainModel> components);
}
