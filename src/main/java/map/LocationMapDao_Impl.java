/*
 * Room implementation of LocationMapDao. insertAll passes the rows straight to a
 * MultiEntityInsertAdapter built for kind 2, and that adapter runs the insert; the database is
 * only handed on to it.
 */
package map;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class LocationMapDao_Impl extends LocationMapDao {
    public final RoomDatabase database;
    /** Kind 2: INSERT OR IGNORE INTO interactive_map_locations. */
    public final MultiEntityInsertAdapter insertAdapter;

    public LocationMapDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 2);
    }

    @Override
    public void insertAll(List rows) {
        insertAdapter.insert(rows);
    }
}
