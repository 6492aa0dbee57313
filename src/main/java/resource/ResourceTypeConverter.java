package resource;

import com.quaderel.data.database.model.resources.ResourceDB;

import java.util.List;

import io.reactivex.Single;

/**
 * Room DAO of RoomDB.resourceTypeDao: the resources table (ResourceDB rows).
 */
public abstract class ResourceTypeConverter {

    /** Inserts the resources, ignoring those whose key is stored. */
    public abstract void insertAll(List resources);

    /** The resources of the components' categories, by category order then resource order. */
    public abstract Single<List<ResourceDB>> getResourcesFromComponents(List<Integer> componentIds);
}
