package resource;

/**
 * Room DAO of RoomDB.resourceTypeDao. Its queries are added with the callers that use them.
 */
public abstract class ResourceTypeConverter {
}
