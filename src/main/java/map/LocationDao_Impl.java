/*
 * Room implementation of LocationDao. insertAll passes the rows straight to a
 * MultiEntityInsertAdapter built for kind 3, and that adapter runs the insert; the database is
 * only handed on to it.
 */
package map;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class LocationDao_Impl extends LocationDao {
    public final RoomDatabase database;
    /** Kind 3: INSERT OR IGNORE INTO interactive_map_location_exhibitor_join. */
    public final MultiEntityInsertAdapter insertAdapter;

    public LocationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 3);
    }

    @Override
    public void insertAll(List rows) {
        insertAdapter.insert(rows);
    }
}
