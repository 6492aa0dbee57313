package map;

/**
 * Room DAO of RoomDB.mapSettingsDao. Its queries are added with the callers that use them.
 */
public abstract class AppDatabase {
}
