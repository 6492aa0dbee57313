/*
 * Writes BrileTiaDB rows through Room. It pairs an insert adapter, for inserts that return row
 * ids, with an update-mode statement adapter for single and batch updates, while upsert hands off
 * to the base class. Each method brackets its write with beginTransaction and endTransaction and
 * marks success only after the write returns.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

import base.BaseDao;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.session.BrileTiaDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes BrileTiaDB rows. Every write below runs in its own transaction, so a call that fails
 * leaves the table as it was.
 */
public final class BrileTiaWriter extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final BrileTiaStatement updateAdapter;

    public BrileTiaWriter(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 22);
        new BrileTiaStatement(database, 0);
        // Only the update-mode statement is stored as a field, and both update paths share it.
        this.updateAdapter = new BrileTiaStatement(database, 1);
    }

    @Override
    public final void update(final Object entity) {
        final BrileTiaDB db = (BrileTiaDB) entity;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If handle throws, control jumps to finally without setTransactionSuccessful, so
            // endTransaction rolls the change back.
            this.updateAdapter.handle(db);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateAll(final ArrayList list) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the same compiled statement once per element, in list order.
            this.updateAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void upsert(final Object entity) {
        final BrileTiaDB db = (BrileTiaDB) entity;
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // The base upsert runs inside this transaction, so its writes commit or roll back
            // together.
            super.upsert(db);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(final Object entity) {
        final BrileTiaDB db = (BrileTiaDB) entity;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            // The id comes from the insert adapter and is held in a local until endTransaction has
            // run.
            insertAndReturnId = this.insertAdapter.insertAndReturnId(db);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final List insertAndReturnIds(final List list) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // For an empty list the transaction still opens and commits, and the adapter's result
            // is returned as it is.
            ids = this.insertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }
}
