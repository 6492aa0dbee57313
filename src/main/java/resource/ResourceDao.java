package resource;

import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO of RoomDB.resourceDao: the resource_categories table (ResourceCategoryDB rows). The
 * delete of a component's categories is its Impl's deleteStatement, which ResourceDeleteRunnable
 * runs itself.
 */
public abstract class ResourceDao {

    /** Inserts the categories, ignoring those whose key is stored. */
    public abstract void insertAll(List categories);

    /** The component's categories, by order. */
    public abstract Single<List<ResourceCategoryDB>> getCategories(int componentId);

    /** The component's categories, by order, again on every change of the categories or their resources. */
    public abstract Observable<List<ResourceCategoryDB>> observeCategories(int componentId);
}
