package schedule;

/**
 * Room DAO of RoomDB.scheduleDao. Its queries are added with the callers that use them.
 */
public abstract class ScheduleDao {
}
