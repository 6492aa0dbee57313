package activity;

/**
 * Room DAO of RoomDB.activityDao. Its queries are added with the callers that use them.
 */
public abstract class ActivityDao {
}
