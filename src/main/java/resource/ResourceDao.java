package resource;

import java.util.List;

/**
 * Room DAO of RoomDB.resourceDao: the resource_categories table (ResourceCategoryDB rows). The
 * delete of a component's categories is its Impl's deleteStatement, which ResourceDeleteRunnable
 * runs itself.
 */
public abstract class ResourceDao {

    /** Inserts the categories, ignoring those whose key is stored. */
    public abstract void insertAll(List categories);
}
