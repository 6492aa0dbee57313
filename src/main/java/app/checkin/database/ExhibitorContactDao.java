package app.checkin.database;

/**
 * Room DAO of RoomDB.exhibitorContactDao. Its queries are added with the callers that use them.
 */
public abstract class ExhibitorContactDao {
}
