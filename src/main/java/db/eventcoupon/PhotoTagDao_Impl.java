/*
 * Runs the two writes on the coupon table, each in its own Room transaction. insertAll hands the
 * whole list to the shared insert adapter, so a failure part-way rolls back every row of that
 * call. deleteAll reuses one compiled DELETE statement, which it acquires from the
 * SharedSQLiteStatement and gives back when done.
 */
package db.eventcoupon;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.eventcoupon.EventCouponDB;

import java.util.List;

public final class PhotoTagDao_Impl extends PhotoTagDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO event_coupons (kind 20 of the shared adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public PhotoTagDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 20);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM event_coupons";
            }
        };
    }

    @Override
    public void insertAll(List<EventCouponDB> coupons) {
        // Room rejects a blocking call made inside a suspending (coroutine) transaction, so the
        // check comes before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(coupons);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction, so it goes back to the SharedSQLiteStatement even when the
        // delete throws.
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
}
