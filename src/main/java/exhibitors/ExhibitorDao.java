package exhibitors;

import app.ondevice.ServiceMapper;

/**
 * Room DAO that inserts exhibitors (MultiEntityInsertAdapter kind 24 is given it as owner).
 * RoomDB names no exhibitor DAO yet; its queries are added with the callers that use them.
 */
public abstract class ExhibitorDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();
}
