package app.checkin.database;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;

/**
 * Room DAO of RoomDB.exhibitorFavoriteDao: the event_badge_configs rows (EventBadgeStorage holds
 * it as its eventBadgeDao and runs its reads through dao.EventBadgeConfigCallable). Its queries are
 * added with the callers that use them.
 */
public abstract class ExhibitorFavoriteDao {

    /** Inserts the config (INSERT OR IGNORE). */
    public abstract void insert(EventBadgeConfigDB config);

    /** Deletes the stored config of the event. */
    public abstract void deleteByEventId(int eventId);
}
