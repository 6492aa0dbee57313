package quizapp;

/**
 * Room DAO of RoomDB.appSettingsDao. Its queries are added with the callers that use them.
 */
public abstract class AppSettingsDao {
}
