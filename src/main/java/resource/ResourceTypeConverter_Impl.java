package resource;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class ResourceTypeConverter_Impl extends ResourceTypeConverter {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;

    public ResourceTypeConverter_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 21: INSERT OR IGNORE INTO resources.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 21);
    }

    @Override
    public void insertAll(List resources) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(resources);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
