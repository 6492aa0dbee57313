package eventsession;

/**
 * Room DAO of RoomDB.eventSessionMapperDao. Its queries are added with the callers that use them.
 */
public abstract class EventSessionMapper {
}
