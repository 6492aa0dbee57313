package meeting;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;

import java.util.List;

/**
 * Room DAO of RoomDB.pelraVanFilterGroupDao: the meeting_filter_groups rows (business matching
 * filter groups of an event). db is the database its queries run on (read by PelraVanStorage).
 */
public abstract class BusinessMatchingFilterGroupDao {
    public final RoomDatabase db;

    protected BusinessMatchingFilterGroupDao(RoomDatabase db) {
        this.db = db;
    }

    /** Ids of the event's stored filter groups. */
    public abstract List<Integer> selectIDsByEventId(int eventId);

    /** Deletes the groups (their tags and component joins go with them, ON DELETE CASCADE). */
    public abstract void deleteAllByIDs(List<Integer> ids);

    /**
     * Stores the groups: new ids are inserted, stored ones updated in place (never replaced, which
     * would cascade-delete their tags and joins).
     */
    public abstract void insert(List<PelraVanFilterGroupDB> groups);
}
