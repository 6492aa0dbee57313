/*
 * Implements the map-shape insert by handing the whole row list to a shared multi-entity insert
 * adapter bound to this DAO and its database.
 */
package speaker;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class InteractiveMapShapeConverter_Impl extends InteractiveMapShapeConverter {
    public final RoomDatabase database;
    /** Kind 4: INSERT OR IGNORE INTO interactive_map_shapes. */
    public final MultiEntityInsertAdapter insertAdapter;

    public InteractiveMapShapeConverter_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 4);
    }

    @Override
    public void insertAll(List rows) {
        // No transaction is opened here, unlike SpeakerDetailDao_Impl.insertAll.
        insertAdapter.insert(rows);
    }
}
