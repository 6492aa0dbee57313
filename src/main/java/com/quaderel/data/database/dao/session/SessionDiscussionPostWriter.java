/*
 * Stores and reads discussion posts of sessions in the session_discussion_posts table through
 * Room. Updates use an update-mode statement adapter, inserts use the insert adapter, and upserts
 * use the base class. The flag is written with a shared flag statement. Deletes by post or by
 * session share deleteWhere, which compiles a fresh statement on each call and closes it. Reads
 * come back as a paging source factory over a query ordered by creation time. Each write runs
 * inside a transaction that it opens and ends itself.
 */
package com.quaderel.data.database.dao.session;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.session.SessionDiscussionPostDB;

import java.util.ArrayList;
import java.util.List;

public final class SessionDiscussionPostWriter extends SessionFlagWriterBase {
    public final ServiceMapper converters = new ServiceMapper();
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final SessionDiscussionPostStatement updateAdapter;
    public final SessionDiscussionPostFlagStatement firstFlagStatement;
    /**
     * setFlag acquires this statement and binds the flag at index 1 and the row id at index 2.
     */
    public final SessionDiscussionPostFlagStatement setFlagStatement;
    public final SessionDiscussionPostFlagStatement thirdFlagStatement;
    public final SessionDiscussionPostFlagStatement fourthFlagStatement;

    public SessionDiscussionPostWriter(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 28);
        new SessionDiscussionPostStatement(database, 0);
        // Only the update-mode post statement is stored, and update and updateAll share it.
        this.updateAdapter = new SessionDiscussionPostStatement(database, 1);
        this.firstFlagStatement = new SessionDiscussionPostFlagStatement(database, 0);
        this.setFlagStatement = new SessionDiscussionPostFlagStatement(database, 1);
        this.thirdFlagStatement = new SessionDiscussionPostFlagStatement(database, 2);
        this.fourthFlagStatement = new SessionDiscussionPostFlagStatement(database, 3);
    }

    @Override
    public final void update(final Object entity) {
        final SessionDiscussionPostDB db = (SessionDiscussionPostDB) entity;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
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
            // For a list of five posts, the same compiled update runs five times inside the one
            // transaction.
            this.updateAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void upsert(final Object entity) {
        final SessionDiscussionPostDB db = (SessionDiscussionPostDB) entity;
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // The base upsert's writes commit only when it returns normally.
            super.upsert(db);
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
            // The base class handles every entity of list under this single transaction.
            super.upsertAll(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deletePost(final int postId) {
        // Passes postId to the query's only placeholder through deleteWhere.
        deleteWhere("DELETE FROM session_discussion_posts WHERE postId = ?", postId);
    }

    @Override
    public final void deletePostsOfSession(final int sessionId) {
        // Removes all posts with this sessionId in one statement. A session with no posts changes
        // nothing.
        deleteWhere("DELETE FROM session_discussion_posts WHERE sessionId = ?", sessionId);
    }

    /** The session's stored posts with their authors, newest first, as a paged source. */
    public final DataSource.Factory observePosts(final int sessionId) {
        // The count 1 matches the one sessionId placeholder.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM session_discussion_posts WHERE sessionId = ? ORDER BY createdAtTimestamp DESC", 1);
        query.bindLong(1, sessionId);
        // The query is bound here and handed to the factory, which reuses it for every data source
        // it creates.
        return new SessionDiscussionPostsDataSourceFactory(this, query);
    }

    private void deleteWhere(final String sql, final int id) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // A fresh statement is compiled on each call, so it is closed in finally rather than
        // released to a shared pool.
        final SupportSQLiteStatement statement = database.compileStatement(sql);
        // Both callers pass SQL with one placeholder, which index 1 fills.
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before close, so the statement is closed whether the delete
            // committed or rolled back.
            database.endTransaction();
            ((FrameworkSQLiteProgram) statement).close();
        }
    }

    @Override
    public final void setFlag(final int id, final boolean flag) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement setFlagStatement = this.setFlagStatement;
        final SupportSQLiteStatement statement = setFlagStatement.acquire();
        final FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) statement;
        // The boolean is stored as 1 or 0. For example, setFlag(42, true) binds 1 at index 1 and
        // 42 at index 2.
        program.bindLong(1, (long) (flag ? 1 : 0));
        program.bindLong(2, id);
        database.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) statement).executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing in finally frees the shared statement for the next setFlag call, even
            // after a failed update.
            setFlagStatement.release(statement);
        }
    }

    @Override
    public final long insertAndReturnId(final Object entity) {
        final SessionDiscussionPostDB db = (SessionDiscussionPostDB) entity;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            // The id is held in a local until endTransaction has run, then returned.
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
            // If any insert in the list throws, the earlier rows of the batch roll back with it
            // and no list is returned.
            ids = this.insertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }
}
