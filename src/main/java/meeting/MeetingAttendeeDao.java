package meeting;

import app.ondevice.ServiceMapper;

/**
 * Room DAO of RoomDB.meetingAttendeeDao. Its queries are added with the callers that use them.
 */
public abstract class MeetingAttendeeDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();
}
