/*
 * Implements the friend invitation queries on Room: an observable of invitations with their users,
 * a read of every invitation's user id, a bulk delete by user id, and a bulk insert. Reads use
 * pooled RoomSQLiteQuery objects, and the blocking read releases its query and closes its cursor
 * in a finally block. Both writes run inside a Room transaction, so a failure partway rolls back
 * the whole batch.
 */
package com.quaderel.data.database.dao.friend;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.friend.FriendInvitationDB;

import io.reactivex.Observable;

import relation.FriendInvitationWithUsers;

import java.util.ArrayList;
import java.util.List;

public final class FriendRequestDao_Impl extends FriendRequestDao {
    /** INSERT OR IGNORE INTO friend_invitations (kind 27 of the shared insert adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public FriendRequestDao_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 27);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Observable<List<FriendInvitationWithUsers>> observeInvitations() {
        // Passing true to createObservable runs the read in a transaction, so the invitations and
        // the users loaded for them come from one snapshot. Because both tables are listed, a
        // change to either one re-emits.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM friend_invitations", 0);
        // Kind 0 of the callable reads the invitations with their users (the relation on users.id).
        return (Observable) RxRoom.createObservable(this.database, true, new String[] {"users", "friend_invitations"}, new FriendQueryCallable(this, query, 0));
    }

    @Override
    public final List<String> getAllIds() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT userId FROM friend_invitations", 0);
        // This is a blocking read, and Room rejects calling it from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // The list gets one entry per row, with a null userId kept as a null entry.
            final List<String> result = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteById(final List<String> userIds) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM friend_invitations WHERE userId IN (");
        // Appends one placeholder per id. For example, three ids give IN (?,?,?), bound in list
        // order from index 1.
        StringUtil.appendPlaceholders(sb, userIds.size());
        sb.append(")");
        final SupportSQLiteStatement statement = this.database.compileStatement(sb.toString());
        int argIndex = 1;
        for (String userId : userIds) {
            if (userId == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, userId);
            }
            argIndex++;
        }
        // The statement is compiled and bound before the transaction opens, and only its execution
        // runs inside it.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful rolls the delete back, which happens when
            // executeUpdateDelete throws.
            this.database.endTransaction();
        }
    }

    @Override
    public final List<Long> insertAll(final List<FriendInvitationDB> invitations) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per invitation, in list order. An invitation skipped by INSERT OR
            // IGNORE gets -1 in its place.
            final List<Long> result = this.insertAdapter.insertAndReturnIdsList(invitations);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }
}
