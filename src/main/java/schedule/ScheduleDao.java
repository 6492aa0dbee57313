package schedule;

import app.ondevice.ServiceMapper;

/**
 * Room DAO of RoomDB.scheduleDao. Its queries are added with the callers that use them.
 */
public abstract class ScheduleDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();
}
