package meeting;

/**
 * Room DAO of RoomDB.meetingAttendeeDao. Its queries are added with the callers that use them.
 */
public abstract class MeetingAttendeeDao {
}
