package chat;

/**
 * Room DAO of RoomDB.chatDao. Its queries are added with the callers that use them.
 */
public abstract class ChatDao {
}
