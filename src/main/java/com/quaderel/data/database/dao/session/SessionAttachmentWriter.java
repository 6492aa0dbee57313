/*
 * Writes rows of the session_attachments table through Room. Updates go through an update-mode
 * statement adapter, inserts go through the insert adapter, upsertAll goes through the base class,
 * and deleteByIds removes a batch of rows by key with one IN query. Each write is wrapped in its
 * own transaction that commits only when the write returns. deleteByIds compiles and binds its
 * statement before opening that transaction.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import base.BaseDao;

import com.obvovan.ptouch.sdk.CompatHelpers;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.session.SessionAttachmentDB;

import java.util.ArrayList;
import java.util.List;

public final class SessionAttachmentWriter extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final SessionAttachmentStatement updateAdapter;

    public SessionAttachmentWriter(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 25);
        new SessionAttachmentStatement(database, 0);
        this.updateAdapter = new SessionAttachmentStatement(database, 1);
    }

    @Override
    public final void update(final Object entity) {
        final SessionAttachmentDB db = (SessionAttachmentDB) entity;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle acquires the adapter's shared compiled statement, binds this entity and
            // executes it.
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
            // The base upsertAll runs inside this transaction, so a failure partway through keeps
            // none of its writes.
            super.upsertAll(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteByIds(final ArrayList list) {
        final RoomDatabase database = this.database;
        // The SQL text ends with the IN list placeholders and the closing parenthesis. The loop
        // below fills them by position, so the compiled list must hold one placeholder per element
        // of list.
        final SupportSQLiteStatement statement = CompatHelpers.compileStatementWithPlaceholders(list,
                CompatHelpers.newStringBuilderAfterAssert(database, "DELETE FROM session_attachments WHERE session_attachment_id IN ("),
                ")", database);
        // SQLite placeholders start at 1. For ids [4, 9] the loop binds 4 at index 1 and 9 at
        // index 2, and the statement deletes rows 4 and 9.
        int index = 1;
        // Each element is cast to Integer here. A non-Integer element throws before the
        // transaction opens, so nothing is deleted.
        for (final Integer id : (ArrayList<Integer>) list) {
            // A null id binds SQL NULL. NULL inside an IN list never equals a key, so that entry
            // deletes nothing.
            if (id == null) {
                ((FrameworkSQLiteProgram) statement).bindNull(index);
            } else {
                final long value = id.intValue();
                ((FrameworkSQLiteProgram) statement).bindLong(index, value);
            }
            index++;
        }
        // Binding happens outside the transaction, and only the single DELETE execution is wrapped
        // in it.
        database.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) statement).executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(final Object entity) {
        final SessionAttachmentDB db = (SessionAttachmentDB) entity;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            // The row id is captured inside the try block and returned after endTransaction.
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
            // A batch insert that throws rolls back every row of the list that was inserted before
            // the failure.
            ids = this.insertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }
}
