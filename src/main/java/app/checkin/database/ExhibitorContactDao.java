package app.checkin.database;

import app.ondevice.ServiceMapper;

/**
 * Room DAO of RoomDB.exhibitorContactDao. Its queries are added with the callers that use them.
 */
public abstract class ExhibitorContactDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();
}
