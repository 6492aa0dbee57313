/*
 * Runs the attendee join-table SQL for events and agenda sessions by hand. Deletes and inserts
 * each go through one compiled statement via execute. The two observe methods share observeUsers,
 * which joins users to the given join table and queries again whenever either table changes.
 */
package speaker;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.user.UserDB;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import map.AppDatabase_Impl;

public final class SpeakerDao_Impl extends SpeakerDao {
    public final RoomDatabase database;

    public SpeakerDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void deleteEventAttendees(int eventId) {
        // Passing null as the user id leaves only the event id bound, which matches the single
        // placeholder.
        execute("DELETE FROM event_user_join WHERE eventId = ?", eventId, null);
    }

    @Override
    public void insertEventAttendees(int eventId, List<String> userIds) {
        // Each user id runs its own statement. A pair that conflicts with a stored key is skipped
        // by INSERT OR IGNORE, and an empty list runs nothing.
        for (String userId : userIds) {
            execute("INSERT OR IGNORE INTO event_user_join (eventId, userId) VALUES (?, ?)", eventId, userId);
        }
    }

    @Override
    public Observable<List<UserDB>> observeEventAttendees(int eventId) {
        return observeUsers("SELECT users.* FROM users INNER JOIN event_user_join ON event_user_join.userId = users.id"
                + " WHERE event_user_join.eventId = ? ORDER BY users.id", "event_user_join", eventId);
    }

    @Override
    public void deleteSessionAttendees(int sessionId) {
        execute("DELETE FROM session_user_join WHERE sessionId = ?", sessionId, null);
    }

    @Override
    public void insertSessionAttendees(int sessionId, List<String> userIds) {
        for (String userId : userIds) {
            execute("INSERT OR IGNORE INTO session_user_join (sessionId, userId) VALUES (?, ?)", sessionId, userId);
        }
    }

    @Override
    public Observable<List<UserDB>> observeSessionAttendees(int sessionId) {
        return observeUsers("SELECT users.* FROM users INNER JOIN session_user_join ON session_user_join.userId = users.id"
                + " WHERE session_user_join.sessionId = ? ORDER BY users.id", "session_user_join", sessionId);
    }

    /** Runs one statement with the id (and the user id, when not null) bound in that order. */
    private void execute(String sql, int id, String userId) {
        this.database.assertNotSuspendingTransaction();
        // A fresh statement is compiled on every call and closed in finally, so it is freed even
        // when the update fails.
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        try {
            statement.bindLong(1, id);
            if (userId != null) {
                statement.bindString(2, userId);
            }
            statement.executeUpdateDelete();
        } finally {
            try {
                statement.close();
            } catch (IOException e) {
                // close is declared to throw IOException, which is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    private Observable<List<UserDB>> observeUsers(String sql, String joinTable, int id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        // Room runs the callable again whenever users or the join table is invalidated, so the
        // list refreshes on both attendee changes and user changes.
        return RxRoom.createObservable(this.database, false, new String[] {"users", joinTable}, new Callable<List<UserDB>>() {
            @Override
            public List<UserDB> call() {
                Cursor cursor = DBUtil.query(SpeakerDao_Impl.this.database, query, false, null);
                try {
                    List<UserDB> users = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        users.add(AppDatabase_Impl.readUser(cursor));
                    }
                    return users;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage-collected,
                // because every new run binds that same query.
                query.release();
            }
        });
    }
}
