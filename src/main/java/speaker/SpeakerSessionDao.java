package speaker;

/**
 * Room DAO of RoomDB.speakerSessionDao. Its queries are added with the callers that use them.
 */
public abstract class SpeakerSessionDao {
}
