package speaker;

/**
 * Room DAO of RoomDB.speakerDetailDao. Its queries are added with the callers that use them.
 */
public abstract class SpeakerDetailDao {
}
