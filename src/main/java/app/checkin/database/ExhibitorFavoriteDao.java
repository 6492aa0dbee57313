package app.checkin.database;

/**
 * Room DAO of RoomDB.exhibitorFavoriteDao. Its queries are added with the callers that use them.
 */
public abstract class ExhibitorFavoriteDao {
}
