package agendaitem;

/**
 * Room DAO of RoomDB.agendaComponentDao. Its queries are added with the callers that use them.
 */
public abstract class AgendaComponentDao {
}
