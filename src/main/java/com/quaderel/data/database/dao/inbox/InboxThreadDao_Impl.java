/*
 * Reads and writes inbox threads through Room and builds the thread and message lists the inbox
 * screens page through. Writes run raw SQL inside Room transactions. Reads map cursor columns by
 * name into InboxThreadDB and InboxMessageDB, and withUsersAndMessage then runs two more queries
 * per thread to attach its users and latest message. The paged sources are LimitOffsetDataSource
 * factories that watch the tables they read, and the unread count observable queries again
 * whenever inbox_threads changes.
 */
package com.quaderel.data.database.dao.inbox;

import static product.PartnerQueryCallable.flag;
import static product.PartnerQueryCallable.integer;
import static product.PartnerQueryCallable.longValue;
import static product.PartnerQueryCallable.string;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.inbox.InboxThreadDB;
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.domain.inbox.InboxMessageState;

import inbox.InboxMessageWrapper;
import inbox.InboxThreadWrapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import map.AppDatabase_Impl;

public final class InboxThreadDao_Impl extends InboxThreadDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO inbox_threads (kind 29 of the shared insert adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public InboxThreadDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 29);
    }

    @Override
    public final void upsertThreads(List<InboxThreadDB> threads) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteDatabase db = this.database.getOpenHelper().getWritableDatabase();
        this.database.beginTransaction();
        try {
            for (InboxThreadDB thread : threads) {
                // INSERT OR IGNORE returns -1 when a thread with this id is already stored, and
                // only then is the row updated. A new thread therefore costs one statement, and an
                // existing one keeps every column the UPDATE leaves out.
                if (this.insertAdapter.insertAndReturnId(thread) == -1L) {
                    // thread_local_read_at only moves forward, and the incoming value is bound
                    // twice: once for the comparison and once as the result. Take a stored value
                    // of 5000: an incoming 3000 keeps 5000, while an incoming 7000 writes 7000.
                    // With a stored NULL, the incoming value is taken. An incoming null makes the
                    // comparison NULL, so a stored value is kept.
                    db.execSQL("UPDATE inbox_threads SET thread_name = ?, thread_created_at = ?, thread_updated_at = ?,"
                            + " thread_read_at = ?, thread_local_read_at = CASE WHEN thread_local_read_at IS NULL"
                            + " OR thread_local_read_at < ? THEN ? ELSE thread_local_read_at END, thread_is_archived = ?"
                            + " WHERE thread_id = ?", new Object[] {thread.name, thread.createdAt, thread.updatedAt,
                            thread.readAt, thread.localReadAt, thread.localReadAt, thread.isArchived ? 1 : 0, thread.id});
                }
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void markAsRead(int threadId, long readAt) {
        // Writes the local read time directly, so unlike upsertThreads it can move it backwards.
        // observeUnreadCount treats the thread as read once this value is at least
        // thread_updated_at.
        this.database.beginTransaction();
        try {
            this.database.getOpenHelper().getWritableDatabase().execSQL(
                    "UPDATE inbox_threads SET thread_local_read_at = ? WHERE thread_id = ?", new Object[] {readAt, threadId});
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void setArchived(int threadId, boolean archived) {
        // Stored as 1 or 0, the values getThreadsDataSource and observeUnreadCount compare
        // against.
        this.database.beginTransaction();
        try {
            this.database.getOpenHelper().getWritableDatabase().execSQL(
                    "UPDATE inbox_threads SET thread_is_archived = ? WHERE thread_id = ?", new Object[] {archived ? 1 : 0, threadId});
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final InboxThreadWrapper getThread(int threadId) {
        // An unknown id gives an empty cursor and a null result. Otherwise only the first row is
        // read, and two further queries fill in its users and latest message.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM inbox_threads WHERE thread_id = ?", 1);
        query.bindLong(1, threadId);
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? withUsersAndMessage(readThread(cursor)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final DataSource.Factory<Integer, InboxMessageWrapper> getMessagesDataSource(int threadId) {
        // The inner join drops any message whose author has no users row. Ordering by createdAt
        // and then message_id keeps offset paging stable when timestamps tie.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM inbox_messages INNER JOIN users"
                + " ON users.id = inbox_messages.userId WHERE threadId = ? ORDER BY createdAt, message_id", 1);
        query.bindLong(1, threadId);
        return new DataSource.Factory<Integer, InboxMessageWrapper>() {
            @Override
            public DataSource<Integer, InboxMessageWrapper> create() {
                // Every source the factory creates shares this bound query, which Room pages with
                // LIMIT and OFFSET. A change to inbox_messages or users invalidates the source,
                // and the pager then asks the factory for a new one.
                return new LimitOffsetDataSource<InboxMessageWrapper>(database, query, false, "inbox_messages", "users") {
                    @Override
                    protected List<InboxMessageWrapper> convertRows(Cursor cursor) {
                        List<InboxMessageWrapper> rows = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The same joined row is read twice, once as the message and once as
                            // its author.
                            rows.add(new InboxMessageWrapper(readMessage(cursor), AppDatabase_Impl.readUser(cursor)));
                        }
                        return rows;
                    }
                };
            }
        };
    }

    @Override
    public final DataSource.Factory<Integer, InboxThreadWrapper> getThreadsDataSource(boolean archived) {
        // EXISTS hides threads with no stored message. The most recently updated thread comes
        // first, and thread_id DESC breaks ties so page offsets stay stable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM inbox_threads WHERE thread_is_archived = ?"
                + " AND EXISTS (SELECT 1 FROM inbox_messages WHERE threadId = thread_id)"
                + " ORDER BY thread_updated_at DESC, thread_id DESC", 1);
        query.bindLong(1, archived ? 1 : 0);
        return new DataSource.Factory<Integer, InboxThreadWrapper>() {
            @Override
            public DataSource<Integer, InboxThreadWrapper> create() {
                // All four tables the page reads are watched, so a change to the join rows, users
                // or messages also refreshes the thread list.
                return new LimitOffsetDataSource<InboxThreadWrapper>(database, query, false,
                        "inbox_threads", "inbox_messages", "inbox_thread_user_join", "users") {
                    @Override
                    protected List<InboxThreadWrapper> convertRows(Cursor cursor) {
                        // The whole page is read first, and then each thread runs two more
                        // queries, so a page of 20 threads costs 40 extra queries.
                        List<InboxThreadDB> threads = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            threads.add(readThread(cursor));
                        }
                        List<InboxThreadWrapper> rows = new ArrayList<>(threads.size());
                        for (InboxThreadDB thread : threads) {
                            rows.add(withUsersAndMessage(thread));
                        }
                        return rows;
                    }
                };
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Observable<Integer> observeUnreadCount() {
        // A thread counts as unread when it was never read on this device or changed after that
        // read. For example, updated at 9000 and read at 8000 is unread, while read at 9000 is
        // read. Archived threads never count.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM inbox_threads WHERE thread_is_archived = 0"
                + " AND (thread_local_read_at IS NULL OR thread_local_read_at < thread_updated_at)", 0);
        // Only inbox_threads is watched, and the count runs outside a transaction because of the
        // false flag. Each emission runs the same query again.
        return (Observable) RxRoom.createObservable(this.database, false, new String[] {"inbox_threads"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /** The thread's users (by the join rows) and its latest message. */
    private InboxThreadWrapper withUsersAndMessage(InboxThreadDB thread) {
        List<UserDB> users = new ArrayList<>();
        List<InboxThreadUserJoinDB> joins = new ArrayList<>();
        // Users come back ordered by name. A join row is rebuilt from each user found, so joins
        // only holds pairs whose user is stored.
        final RoomSQLiteQuery usersQuery = RoomSQLiteQuery.acquire("SELECT users.* FROM users INNER JOIN inbox_thread_user_join"
                + " ON users.id = inbox_thread_user_join.user_id WHERE inbox_thread_user_join.thread_id = ?"
                + " ORDER BY users.firstName, users.lastName", 1);
        usersQuery.bindLong(1, thread.id);
        Cursor cursor = DBUtil.query(this.database, usersQuery, false, null);
        try {
            while (cursor.moveToNext()) {
                UserDB user = AppDatabase_Impl.readUser(cursor);
                users.add(user);
                joins.add(new InboxThreadUserJoinDB(thread.id, user.id));
            }
        } finally {
            cursor.close();
            usersQuery.release();
        }
        InboxMessageDB message = null;
        // Picks the newest message by createdAt and then message_id, the reverse of the thread
        // screen's order, so it is the last message that screen shows.
        final RoomSQLiteQuery messageQuery = RoomSQLiteQuery.acquire("SELECT * FROM inbox_messages WHERE threadId = ?"
                + " ORDER BY createdAt DESC, message_id DESC LIMIT 1", 1);
        messageQuery.bindLong(1, thread.id);
        cursor = DBUtil.query(this.database, messageQuery, false, null);
        try {
            if (cursor.moveToFirst()) {
                message = readMessage(cursor);
            }
        } finally {
            cursor.close();
            messageQuery.release();
        }
        // message stays null for a thread with no stored message, which getThread can return. The
        // paged list excludes such threads.
        return new InboxThreadWrapper(thread, users, joins, message);
    }

    /**
     * Columns are looked up by name, so any column order from SELECT * works. The two read times
     * may be null, and they go through nullableLong.
     */
    private static InboxThreadDB readThread(Cursor cursor) {
        return new InboxThreadDB(integer(cursor, "thread_id"), string(cursor, "thread_name"),
                longValue(cursor, "thread_created_at"), longValue(cursor, "thread_updated_at"),
                nullableLong(cursor, "thread_read_at"), nullableLong(cursor, "thread_local_read_at"),
                flag(cursor, "thread_is_archived"));
    }

    private static InboxMessageDB readMessage(Cursor cursor) {
        // An unknown code falls back to SENT. Every value is checked, so if two share a code the
        // later one wins.
        int code = integer(cursor, "state");
        InboxMessageState state = InboxMessageState.SENT;
        for (InboxMessageState candidate : InboxMessageState.values()) {
            if (candidate.getCode() == code) {
                state = candidate;
            }
        }
        return new InboxMessageDB(integer(cursor, "message_id"), string(cursor, "message"), string(cursor, "tempId"),
                string(cursor, "createdAt"), string(cursor, "updatedAt"), integer(cursor, "threadId"),
                string(cursor, "userId"), state);
    }

    /**
     * Checks isNull first so a NULL read time comes back as null and never goes through getLong.
     */
    private static Long nullableLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
