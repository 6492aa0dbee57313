/*
 * Runs each write on AgendaBrileTiaResponseDB rows through Room inside a transaction of its own.
 * Single and batch updates go through the update-mode statement adapter, inserts go through the
 * insert adapter, and upsertAll defers to the base class. The methods follow the order begin,
 * write, mark successful, end. If setTransactionSuccessful is skipped, endTransaction rolls the
 * write back.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

import base.BaseDao;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes AgendaBrileTiaResponseDB rows. Each call runs in its own transaction, so a failure
 * leaves no partial write.
 */
public final class AgendaBrileTiaResponseWriter extends BaseDao {
    public final ServiceMapper converters = new ServiceMapper();
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final AgendaBrileTiaResponseStatement updateAdapter;

    public AgendaBrileTiaResponseWriter(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 23);
        new AgendaBrileTiaResponseStatement(this, database, 0);
        // Only the update-mode statement is kept as a field, and both update and updateAll use it.
        this.updateAdapter = new AgendaBrileTiaResponseStatement(this, database, 1);
    }

    @Override
    public final void update(final Object entity) {
        final AgendaBrileTiaResponseDB db = (AgendaBrileTiaResponseDB) entity;
        final RoomDatabase database = this.database;
        // Room throws here if the caller is inside a suspending transaction, where this blocking
        // call is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds this entity and runs the UPDATE OR ABORT. A constraint failure throws,
            // which skips setTransactionSuccessful, so the update rolls back.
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
            // With three rows where the second fails, the first row's change is rolled back too
            // and the third row is never tried.
            this.updateAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void upsertAll(final List list) {
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // The base implementation runs inside this transaction, so whatever it writes commits
            // as one unit.
            super.upsertAll(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(final Object entity) {
        final AgendaBrileTiaResponseDB db = (AgendaBrileTiaResponseDB) entity;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            insertAndReturnId = this.insertAdapter.insertAndReturnId(db);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // The id is returned only after endTransaction has run, so a caller never receives the id
        // of an insert that was rolled back.
        return insertAndReturnId;
    }

    @Override
    public final List insertAndReturnIds(final List list) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // If the batch insert throws, ids is never assigned and the exception leaves the
            // method after the rollback.
            ids = this.insertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }
}
