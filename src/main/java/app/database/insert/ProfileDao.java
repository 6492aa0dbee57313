package app.database.insert;

/**
 * Room DAO of RoomDB.profileDao. Its queries are added with the callers that use them.
 */
public abstract class ProfileDao {
}
