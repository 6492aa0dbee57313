package speaker;

/**
 * Room DAO of RoomDB.speakerDao. Its queries are added with the callers that use them.
 */
public abstract class SpeakerDao {
}
