package agenda;

/**
 * Room DAO of RoomDB.calendarEventDao. Its queries are added with the callers that use them.
 */
public abstract class CalendarEventDao {
}
