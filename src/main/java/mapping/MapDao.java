package mapping;

/**
 * Room DAO of RoomDB.mapDao. Its queries are added with the callers that use them.
 */
public abstract class MapDao {
}
