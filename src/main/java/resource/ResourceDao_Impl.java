package resource;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class ResourceDao_Impl extends ResourceDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    /** Deletes the categories of a resources component (bind 1: its id); their resources cascade. */
    public final SharedSQLiteStatement deleteStatement;

    public ResourceDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 20: INSERT OR IGNORE INTO resource_categories.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 20);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM resource_categories WHERE eventComponentId = ?";
            }
        };
    }

    @Override
    public void insertAll(List categories) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
