package agendaitem;

/**
 * Room DAO of RoomDB.agendaItemDao. Its queries are added with the callers that use them.
 */
public abstract class AgendaItemDao {
}
