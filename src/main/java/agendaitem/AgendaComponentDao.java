package agendaitem;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.event.EventDayDB;

import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO of RoomDB.agendaComponentDao: what the agenda storages read of an event's components
 * and write of its days.
 */
public abstract class AgendaComponentDao {
    public final RoomDatabase database;

    protected AgendaComponentDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The ids of the event's speaker components, read when subscribed: what
     * RestModelMapper.toAgendaSessionsDB takes to tell a session's speakers apart.
     */
    public abstract Single<List<Integer>> findById(int eventId);

    /** Inserts the new event days and updates the stored ones, in one transaction. */
    public abstract void update(List<EventDayDB> eventDays);
}
