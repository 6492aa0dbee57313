package chat;

/**
 * Room DAO of RoomDB.chatMessageDao. Its queries are added with the callers that use them.
 */
public abstract class ChatMessageDao {
}
