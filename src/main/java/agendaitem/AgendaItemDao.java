package agendaitem;

import com.quaderel.data.database.model.event.EventDB;

import java.util.List;

/**
 * Room DAO of RoomDB.agendaItemDao: the events rows. Its queries are added with the callers that use them.
 */
public abstract class AgendaItemDao {

    /** The stored events rows with this id (none or one). */
    public abstract List<EventDB> getEvent(int eventId);
}
