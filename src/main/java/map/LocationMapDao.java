package map;

/**
 * Room DAO of RoomDB.locationMapDao. Its queries are added with the callers that use them.
 */
public abstract class LocationMapDao {
}
