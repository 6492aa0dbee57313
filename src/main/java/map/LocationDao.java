package map;

/**
 * Room DAO of RoomDB.locationDao. Its queries are added with the callers that use them.
 */
public abstract class LocationDao {
}
