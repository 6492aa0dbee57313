package agendaitem;

/**
 * Room DAO of RoomDB.unavailabilityQueryDao. Its queries are added with the callers that use them.
 */
public abstract class UnavailabilityQueryDao {
}
