package agendaitem;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.event.UnavailabilityDB;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.unavailabilityQueryDao: the unavailability table (UnavailabilityStorage).
 * Its queries are added with the callers that use them.
 */
public abstract class UnavailabilityQueryDao {
    public final RoomDatabase database;

    protected UnavailabilityQueryDao(RoomDatabase database) {
        this.database = database;
    }

    /** The stored ranges of the event by start, again whenever the table changes. */
    public abstract Observable<List<UnavailabilityDB>> observeUnavailability(int eventId);

    /** Replaces the stored ranges of the event by these, in one transaction. */
    public abstract void replaceUnavailability(int eventId, List<UnavailabilityDB> unavailability);
}
