/*
 * Writes EventCouponCategoryDB rows through Room. Each public write method opens its own
 * transaction on the shared RoomDatabase and hands the statement work to an adapter. It marks the
 * transaction successful only after the adapter returns, and ends it in a finally block, so an
 * exception rolls the whole call back. Inserts go through a MultiEntityInsertAdapter built with
 * this DAO. Updates go through an EventCouponCategoryDeleteUpdateAdapter in update mode. upsertAll
 * wraps the inherited BaseDao logic.
 */
package db.eventcoupon;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryDB;

import base.BaseDao;

import java.util.ArrayList;
import java.util.List;

import app.database.insert.MultiEntityInsertAdapter;

public final class EventCouponCategoryDaoImpl extends BaseDao {

    public final RoomDatabase database;

    public final MultiEntityInsertAdapter insertAdapter;

    public final EventCouponCategoryDeleteUpdateAdapter updateAdapter;

    public EventCouponCategoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 18);
        // Deletion adapter; created but not kept.
        new EventCouponCategoryDeleteUpdateAdapter(database, 0);
        // Mode 1 selects the UPDATE statement; any mode other than 0 selects the same one.
        this.updateAdapter = new EventCouponCategoryDeleteUpdateAdapter(database, 1);
    }

    @Override
    public final void update(final Object value) {
        EventCouponCategoryDB entity = (EventCouponCategoryDB) value;
        // Room's assertNotSuspendingTransaction throws IllegalStateException when this blocking
        // call is made from inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            // Reached only if handle returns normally; if handle throws, this is skipped and
            // endTransaction rolls the update back.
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
            // The raw ArrayList is cast unchecked. An element of another type fails with
            // ClassCastException while the adapter loops, and the rollback then undoes any rows
            // already updated in this call.
            this.updateAdapter.handleMultiple((List<? extends EventCouponCategoryDB>) entityList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void upsertAll(List eventCouponCategoryDBs) {
        // Unlike the other write methods, no suspending-transaction assertion comes before this
        // beginTransaction.
        this.database.beginTransaction();
        try {
            // Wraps the base class's upsertAll so all of its steps commit or roll back together.
            super.upsertAll(eventCouponCategoryDBs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(final Object value) {
        EventCouponCategoryDB entity = (EventCouponCategoryDB) value;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id is kept in a local so it can be returned after the finally block has ended
            // the transaction.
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
            // The ids are collected inside the transaction; on any failure nothing is returned and
            // none of the inserted rows stay written.
            List<Long> result = this.insertAdapter.insertAndReturnIdsList(entityList);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }
}
