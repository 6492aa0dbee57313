/*
 * Room implementation of MapDao. insertAll passes the rows straight to a MultiEntityInsertAdapter
 * built for kind 1, and that adapter runs the insert; the database is only handed on to it.
 */
package mapping;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class MapDao_Impl extends MapDao {
    public final RoomDatabase database;
    /** Kind 1: INSERT OR IGNORE INTO interactive_maps. */
    public final MultiEntityInsertAdapter insertAdapter;

    public MapDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 1);
    }

    @Override
    public void insertAll(List rows) {
        insertAdapter.insert(rows);
    }
}
