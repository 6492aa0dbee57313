package agendaitem;

/**
 * Room DAO of RoomDB.agendaNoteDao. Its queries are added with the callers that use them.
 */
public abstract class AgendaNoteDao {
}
