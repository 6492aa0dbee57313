/*
 * Writes rows of the event_coupon_category_exhibitor_join table, which pairs an event coupon
 * category with an exhibitor. Insert, update and upsert each run in one transaction on the shared
 * RoomDatabase, with an adapter doing the statement work. Success is marked only after the adapter
 * returns, and endTransaction runs in finally. deleteByExhibitorId adds a hand-compiled DELETE
 * that removes every join row of one exhibitor in a single transaction.
 */
package db.eventcoupon;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryExhibitorJoinDB;

import base.BaseDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.database.insert.MultiEntityInsertAdapter;

public final class EventCouponCategoryExhibitorJoinDaoImpl extends BaseDao {

    public final RoomDatabase database;

    public final MultiEntityInsertAdapter insertAdapter;

    public final EventCouponCategoryExhibitorJoinDeleteUpdateAdapter updateAdapter;

    public EventCouponCategoryExhibitorJoinDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 19);
        // Deletion adapter; created but not kept.
        new EventCouponCategoryExhibitorJoinDeleteUpdateAdapter(database, 0);
        // Mode 1 gives the UPDATE that rewrites both key columns of a row matched by its composite
        // key.
        this.updateAdapter =
                new EventCouponCategoryExhibitorJoinDeleteUpdateAdapter(database, 1);
    }

    @Override
    public final void update(final Object value) {
        EventCouponCategoryExhibitorJoinDB entity = (EventCouponCategoryExhibitorJoinDB) value;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateAll(final ArrayList entityList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Unchecked cast of the raw list; a foreign element throws during the loop and the
            // whole batch rolls back.
            this.updateAdapter.handleMultiple(
                    (List<? extends EventCouponCategoryExhibitorJoinDB>) entityList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void upsertAll(List eventCouponCategoryExhibitorJoinDBs) {
        // No suspending-transaction assertion is made here; the inherited upsertAll runs inside
        // this transaction, so a failure in any of its steps undoes all of them.
        this.database.beginTransaction();
        try {
            super.upsertAll(eventCouponCategoryExhibitorJoinDBs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(final Object value) {
        EventCouponCategoryExhibitorJoinDB entity = (EventCouponCategoryExhibitorJoinDB) value;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id is held in a local and returned only after the finally block has ended the
            // transaction.
            long insertedId = this.insertAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List insertAndReturnIds(final List entityList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id list is built inside the transaction; on failure the exception propagates and
            // the inserts are rolled back.
            List<Long> result = this.insertAdapter.insertAndReturnIdsList(entityList);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    /** Deletes the join rows of the exhibitor (its coupon categories are loaded anew). */
    public final void deleteByExhibitorId(final int exhibitorId) {
        // The statement is compiled and bound before the transaction begins; the int exhibitorId
        // is widened to long for bindLong.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement =
                this.database.compileStatement("DELETE FROM event_coupon_category_exhibitor_join WHERE exhibitorId = ?");
        statement.bindLong(1, exhibitorId);
        this.database.beginTransaction();
        try {
            // The returned count of deleted rows is dropped, so matching zero rows is not treated
            // as an error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before close, and an IOException from close is swallowed, so it
            // cannot replace an exception thrown by the delete.
            this.database.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }
}
