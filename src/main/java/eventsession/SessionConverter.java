package eventsession;

/**
 * Room DAO of RoomDB.eventSessionDao. Its queries are added with the callers that use them.
 */
public abstract class SessionConverter {
}
