package resource;

/**
 * Room DAO of RoomDB.resourceDao. Its queries are added with the callers that use them.
 */
public abstract class ResourceDao {
}
