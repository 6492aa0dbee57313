package agendaitem;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.event.EventDayDB;

import java.util.List;

/**
 * Room DAO of RoomDB.agendaNoteDao: the event_days table (the third DAO EventsStorage and
 * UnavailabilityStorage hold beside the events and components ones). Its queries are added with
 * the callers that use them.
 */
public abstract class AgendaNoteDao {
    public final RoomDatabase database;

    protected AgendaNoteDao(RoomDatabase database) {
        this.database = database;
    }

    /** Replaces the stored days of the event by these, in one transaction. */
    public abstract void replaceEventDays(int eventId, List<EventDayDB> days);
}
