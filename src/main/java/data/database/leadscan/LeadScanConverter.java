package data.database.leadscan;

import app.ondevice.ServiceMapper;

/**
 * Room DAO of RoomDB.leadScanDao. Its queries are added with the callers that use them.
 */
public abstract class LeadScanConverter {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper serviceMapper = new ServiceMapper();
}
