package agenda;

/**
 * Room DAO of RoomDB.agendaRoomDao. Its queries are added with the callers that use them.
 */
public abstract class AgendaRoomDao {
}
