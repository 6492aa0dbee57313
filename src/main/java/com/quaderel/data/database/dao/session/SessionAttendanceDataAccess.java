/*
 * Implements SessionAttendanceDao over Room for the sessions_attendances table. Reads come back as
 * RxJava types that do their work on subscription, and inserts go through the insert adapter.
 * deleteByEventId runs a shared delete statement keyed by event id. Each of the two writes opens
 * and commits its own transaction.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.database.mapper.RoomQueryCallable;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class SessionAttendanceDataAccess implements SessionAttendanceDao {
    public final RoomDatabase database;
    public final SessionAttendanceStatement deleteStatement;
    public final MultiEntityInsertAdapter insertAdapter;
    public final SessionAttendanceStatement updateStatement;

    public SessionAttendanceDataAccess(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 26);
        this.deleteStatement = new SessionAttendanceStatement(database, 0);
        this.updateStatement = new SessionAttendanceStatement(database, 1);
    }

    @Override
    public final Completable observeAttendances(final String s) {
        // Completable.fromCallable runs the callable on each subscription and drops its result,
        // signalling only completion or error.
        final RoomQueryCallable callable = new RoomQueryCallable(22, this, s);
        return Completable.fromCallable(callable);
    }

    @Override
    public final Single getAttendancesByEventId(final int eventId) {
        // acquire takes the placeholder count, 1, for the single eventId argument.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions_attendances WHERE eventId=?", 1);
        query.bindLong(1, eventId);
        // RxRoom.createSingle defers the query until the Single is subscribed.
        return RxRoom.createSingle(new RoomQueryCallable(23, this, query));
    }

    @Override
    public final void insertAttendances(final ArrayList list) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so a failing row undoes the rows
            // inserted before it.
            this.insertAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteByEventId(final int eventId) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement deleteStatement = this.deleteStatement;
        // acquire reuses the statement's compiled delete while it is free, so the statement must
        // be released afterwards.
        final SupportSQLiteStatement statement = deleteStatement.acquire();
        ((FrameworkSQLiteProgram) statement).bindLong(1, eventId);
        database.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) statement).executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release happens in finally, after endTransaction, so the shared statement is
            // returned even if the delete throws.
            deleteStatement.release(statement);
        }
    }
}
