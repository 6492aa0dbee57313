package speaker;

import com.quaderel.data.database.model.ticket.EventAddonDB;

import java.util.List;

/**
 * Room DAO of RoomDB.speakerDetailDao: the event_addons rows (the add-ons of the user's event tickets; DatabaseDaoProvider 12, which AppComponent hands to the ticket storage). Its queries are added with the callers that use them.
 */
public abstract class SpeakerDetailDao {

    /** Inserts the rows (INSERT OR IGNORE). */
    public abstract void insertAll(List<EventAddonDB> items);

    /** Deletes every stored row of event_addons. */
    public abstract void deleteAll();
}
