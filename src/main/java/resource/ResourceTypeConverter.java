package resource;

import java.util.List;

/**
 * Room DAO of RoomDB.resourceTypeDao: the resources table (ResourceDB rows).
 */
public abstract class ResourceTypeConverter {

    /** Inserts the resources, ignoring those whose key is stored. */
    public abstract void insertAll(List resources);
}
