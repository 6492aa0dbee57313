package app.checkin.database;

import app.ondevice.ServiceMapper;

import java.util.List;

/**
 * Room DAO of RoomDB.exhibitorContactDao: the check_in_users table (CheckInStorage.userDao). Its
 * queries are added with the callers that use them.
 */
public abstract class ExhibitorContactDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();

    /** Inserts the check-in users (CheckInUserDB); a user whose id is stored already is kept as it is. */
    public abstract void insertAll(List list);
}
