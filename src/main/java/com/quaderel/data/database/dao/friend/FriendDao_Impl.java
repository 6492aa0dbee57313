/*
 * Manages the friends table in Room: deleting rows by user, clearing the table, inserting, and
 * exposing friendship as LiveData and the friends' user rows as a paged source. Each write opens
 * its own transaction and commits only after setTransactionSuccessful, so a thrown exception rolls
 * it back. The shared statements are acquired per call and released in finally. upsert and
 * upsertAll wrap the base class's logic in an outer transaction.
 */
package com.quaderel.data.database.dao.friend;

import app.database.insert.MultiEntityInsertAdapter;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.friend.FriendDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendDao_Impl extends FriendDaoBase {
  public final RoomDatabase database;

  public final MultiEntityInsertAdapter insertAdapter;

  public final FriendDeleteAdapter deleteAdapter;

  public final FriendSharedStatement deleteByIdStatement;

  public final FriendSharedStatement updateAdapter;

  public final ServiceMapper converters = new ServiceMapper();

  // The int after the database picks which statement each adapter object serves. deleteAll runs
  // kind 0 of FriendSharedStatement and deleteById runs kind 1.
  public FriendDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new MultiEntityInsertAdapter(this, database, 26);
    new FriendDeleteAdapter(database, 0);
    this.deleteAdapter = new FriendDeleteAdapter(database, 1);
    this.updateAdapter = new FriendSharedStatement(database, 0);
    this.deleteByIdStatement = new FriendSharedStatement(database, 1);
  }

  @Override
  public final void deleteById(final String userId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    // A null userId is bound as SQL NULL instead of going through bindString.
    if (userId == null) {
      ((FrameworkSQLiteProgram)_stmt).bindNull(1);
    } else {
      ((FrameworkSQLiteProgram)_stmt).bindString(1, userId);
    }
    this.database.beginTransaction();
    try {
      ((FrameworkSQLiteStatement)_stmt).executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public final LiveData<Boolean> observeIsFriend(final String userId) {
    // The argument is bound once here, and the same query object is re-run each time the LiveData
    // recomputes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM friends WHERE userId = ?", 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The Callable runs again whenever Room reports a change to the friends table, so the value
    // follows inserts and deletes. An empty cursor or a count of 0 gives false.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"friends"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return _cursor.moveToFirst() && _cursor.getInt(0) > 0;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage-collected, because every
      // recompute reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public final DataSource.Factory<Integer, UserDB> getFriendsDataSource() {
    // The query has no arguments; the factory keeps this single query and hands it to each data
    // source it creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT users.* FROM users INNER JOIN friends ON users.id = friends.userId ORDER BY users.firstName, users.lastName", 0);
    return new FriendDataSourceFactory(this, _statement);
  }

  @Override
  public final void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // updateAdapter is the kind-0 statement of FriendSharedStatement: DELETE FROM friends.
    final SupportSQLiteStatement _stmt = this.updateAdapter.acquire();
    this.database.beginTransaction();
    try {
      ((FrameworkSQLiteStatement)_stmt).executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateAdapter.release(_stmt);
    }
  }

  @Override
  public final void update(final Object item) {
    final FriendDB friend = (FriendDB) item;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the kind-1 FriendDeleteAdapter on this friend inside a transaction; updateAll does
      // the same for a whole list in one transaction.
      this.deleteAdapter.handle(friend);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void updateAll(final ArrayList friends) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handleMultiple(friends);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void upsert(final Object item) {
    final FriendDB friend = (FriendDB) item;
    // Writes that super.upsert makes through this database nest inside this transaction on the
    // same connection, so they commit or roll back together.
    this.database.beginTransaction();
    try {
      super.upsert(friend);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void upsertAll(final List items) {
    this.database.beginTransaction();
    try {
      super.upsertAll(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final long insertAndReturnId(final Object item) {
    final FriendDB friend = (FriendDB) item;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The return sits inside try, but finally still calls endTransaction, so the insert commits
      // before the id reaches the caller.
      long _result = this.insertAdapter.insertAndReturnId(friend);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final List insertAndReturnIds(final List friends) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertAdapter.insertAndReturnIdsList(friends);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }
}
