package meeting;

/**
 * Room DAO of RoomDB.meetingRoomDao. Its queries are added with the callers that use them.
 */
public abstract class MeetingRoomDao {
}
