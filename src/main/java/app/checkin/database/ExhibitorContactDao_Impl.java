/*
 * Implements the DAO's bulk insert by handing the whole list to a shared multi-entity insert
 * adapter inside one database transaction.
 */
package app.checkin.database;

import androidx.room.RoomDatabase;

import app.database.insert.MultiEntityInsertAdapter;

import java.util.List;

public final class ExhibitorContactDao_Impl extends ExhibitorContactDao {
    public final RoomDatabase database;
    /** Kind 11: INSERT OR IGNORE INTO check_in_users. */
    public final MultiEntityInsertAdapter insertAdapter;

    public ExhibitorContactDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 11);
    }

    @Override
    public final void insertAll(List list) {
        RoomDatabase database = this.database;
        // Room throws here if the call is made inside a suspending (coroutine) transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row inserted so far from this list.
        try {
            this.insertAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
