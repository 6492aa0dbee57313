/*
 * Stores and reads discussion channels, threads and comments in a Room database, joining each
 * thread and comment to its author in the users table. Writes run inside transactions that commit
 * only once setTransactionSuccessful is reached, so a thrown exception rolls the statement back.
 * The static upsert helpers first insert through an insert adapter. They then pass every row whose
 * returned id is -1 to the matching delete adapter, in a second, separate transaction. Reads map
 * cursor columns by name through the string, integer and user helpers, and getThreadsWithUsers
 * makes one extra comment query for each thread that names a last comment.
 */
package com.quaderel.data.database.dao.bralavo;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.db.model.AttachmentDB;
import app.ondevice.ServiceMapper;
import bralavo.BralaVoCommentWrapper;
import bralavo.BralaVoThreadWrapper;
import com.obvovan.ptouch.sdk.CompatHelpers;
import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;

import product.PartnerQueryCallable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BralaVoDao_Impl extends BralaVoDao {
  public final RoomDatabase database;

  public final BralaVoInsertAdapter channelInsertAdapter;

  public final BralaVoInsertAdapter threadInsertAdapter;

  public final BralaVoInsertAdapter commentInsertAdapter;

  public final BralaVoDeleteAdapter channelDeleteAdapter;

  public final BralaVoDeleteAdapter threadDeleteAdapter;

  public final BralaVoDeleteAdapter commentDeleteAdapter;

  public final BralaVoDeleteStatement channelDeleteStatement;

  public final BralaVoDeleteStatement threadDeleteStatement;

  public final BralaVoDeleteStatement commentDeleteStatement;

  public final BralaVoDeleteStatement commentByThreadDeleteStatement;

  public final BralaVoDeleteStatement threadCommentDeleteStatement;

  public final ServiceMapper converters = new ServiceMapper();

  // Each adapter and statement gets the database and an int kind. The SQL a kind runs is decided
  // inside those classes, so changing a number here changes which statement a field holds.
  public BralaVoDao_Impl(RoomDatabase database) {
    this.database = database;
    this.channelInsertAdapter = new BralaVoInsertAdapter(database, 0);
    this.threadInsertAdapter = new BralaVoInsertAdapter(database, 1);
    this.commentInsertAdapter = new BralaVoInsertAdapter(database, 2);
    this.channelDeleteAdapter = new BralaVoDeleteAdapter(database, 0);
    this.threadDeleteAdapter = new BralaVoDeleteAdapter(database, 1);
    this.commentDeleteAdapter = new BralaVoDeleteAdapter(database, 2);
    this.channelDeleteStatement = new BralaVoDeleteStatement(database, 3);
    new BralaVoDeleteStatement(database, 4);
    this.threadDeleteStatement = new BralaVoDeleteStatement(database, 5);
    this.commentDeleteStatement = new BralaVoDeleteStatement(database, 0);
    this.commentByThreadDeleteStatement = new BralaVoDeleteStatement(database, 1);
    this.threadCommentDeleteStatement = new BralaVoDeleteStatement(database, 2);
  }

  @Override
  public final void deleteChannels(final List channelIds) {
    // The placeholders and the closing parenthesis are appended to the builder that CompatHelpers
    // returns for this head; three ids give IN (?,?,?).
    StringBuilder _stringBuilder = CompatHelpers.newStringBuilderAfterAssert(this.database, "DELETE FROM bralavo_channels WHERE id IN (");
    final int _inputSize = channelIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    // SQLite parameters are 1-based, so _argIndex starts at 1 and moves with the list position. A
    // null id is bound as NULL, which never tests equal to a row's id inside IN.
    for (Integer _item : (List<Integer>) channelIds) {
      if (_item == null) {
        ((FrameworkSQLiteProgram)_stmt).bindNull(_argIndex);
      } else {
        long _tmp = _item;
        ((FrameworkSQLiteProgram)_stmt).bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The statement is compiled before the transaction opens. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    this.database.beginTransaction();
    try {
      ((FrameworkSQLiteStatement)_stmt).executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void deleteThread(final int threadId) {
    this.database.assertNotSuspendingTransaction();
    // release sits in the finally block after endTransaction, so the acquired statement is handed
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = this.threadDeleteStatement.acquire();
    ((FrameworkSQLiteProgram)_stmt).bindLong(1, threadId);
    this.database.beginTransaction();
    try {
      ((FrameworkSQLiteStatement)_stmt).executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.threadDeleteStatement.release(_stmt);
    }
  }

  @Override
  public final void deleteCommentsByThreadIds(final List threadIds) {
    // This has the same shape as deleteChannels but is keyed on threadId, so every comment of each
    // listed thread goes in one statement.
    StringBuilder _stringBuilder = CompatHelpers.newStringBuilderAfterAssert(this.database, "DELETE FROM bralavo_comments WHERE threadId IN (");
    final int _inputSize = threadIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : (List<Integer>) threadIds) {
      if (_item == null) {
        ((FrameworkSQLiteProgram)_stmt).bindNull(_argIndex);
      } else {
        long _tmp = _item;
        ((FrameworkSQLiteProgram)_stmt).bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      ((FrameworkSQLiteStatement)_stmt).executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void deleteComment(final int commentId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.commentDeleteStatement.acquire();
    ((FrameworkSQLiteProgram)_stmt).bindLong(1, commentId);
    this.database.beginTransaction();
    try {
      ((FrameworkSQLiteStatement)_stmt).executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.commentDeleteStatement.release(_stmt);
    }
  }

  @Override
  public final void deleteThreadCommentsByChannelId(final int channelId) {
    this.database.assertNotSuspendingTransaction();
    // The channel id is the only parameter; the rows removed are fixed by the kind-2 statement
    // built in the constructor.
    final SupportSQLiteStatement _stmt = this.threadCommentDeleteStatement.acquire();
    ((FrameworkSQLiteProgram)_stmt).bindLong(1, channelId);
    this.database.beginTransaction();
    try {
      ((FrameworkSQLiteStatement)_stmt).executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.threadCommentDeleteStatement.release(_stmt);
    }
  }

  // The ids in results line up with the input list by position, so results.get(i) decides what
  // happens to channels.get(i). For example, channels [A, B, C] returning [5, -1, 7] puts only B
  // into toBeDeleted and hands [B] to channelDeleteAdapter.
  public static void upsertChannels(final BralaVoDao_Impl dao, final List channels) {
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    final List<Long> results;
    try {
      results = dao.channelInsertAdapter.insertAndReturnIdsList(channels);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    // Rows whose insert was skipped (id -1) go through the second adapter
    final List<Object> toBeDeleted = new ArrayList<Object>();
    final int resultsSize = results.size();
    for (int i = 0; i < resultsSize; i++) {
      if (results.get(i) == -1L) {
        toBeDeleted.add(channels.get((int) i));
      }
    }
    // The insert transaction has already committed at this point. If this second step throws, the
    // inserted rows stay and only the skipped rows' step rolls back. An all-new batch opens no
    // second transaction.
    if (!toBeDeleted.isEmpty()) {
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      try {
        dao.channelDeleteAdapter.handleMultiple(toBeDeleted);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
  }

  // This follows the same two-step flow as upsertChannels, using threadInsertAdapter and
  // threadDeleteAdapter, and the two steps commit separately.
  public static void upsertThreads(final BralaVoDao_Impl dao, final ArrayList threads) {
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    final List<Long> results;
    try {
      results = dao.threadInsertAdapter.insertAndReturnIdsList(threads);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    final List<Object> toBeDeleted = new ArrayList<Object>();
    final int resultsSize = results.size();
    for (int i = 0; i < resultsSize; i++) {
      if (results.get(i) == -1L) {
        toBeDeleted.add(threads.get((int) i));
      }
    }
    if (!toBeDeleted.isEmpty()) {
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      try {
        dao.threadDeleteAdapter.handleMultiple(toBeDeleted);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
  }

  // This is the single-row form: insertAndReturnId gives -1 when the row was not inserted, and
  // only then is the same object passed to threadDeleteAdapter.handle.
  public static void upsertThread(final BralaVoDao_Impl dao, final BralaVoThreadDB thread) {
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    final long _result;
    try {
      _result = dao.threadInsertAdapter.insertAndReturnId(thread);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    if (_result == -1L) {
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      try {
        dao.threadDeleteAdapter.handle(thread);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
  }

  // This is the same flow for comments, pairing commentInsertAdapter with commentDeleteAdapter by
  // list position.
  public static void upsertComments(final BralaVoDao_Impl dao, final ArrayList comments) {
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    final List<Long> results;
    try {
      results = dao.commentInsertAdapter.insertAndReturnIdsList(comments);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    final List<Object> toBeDeleted = new ArrayList<Object>();
    final int resultsSize = results.size();
    for (int i = 0; i < resultsSize; i++) {
      if (results.get(i) == -1L) {
        toBeDeleted.add(comments.get((int) i));
      }
    }
    if (!toBeDeleted.isEmpty()) {
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      try {
        dao.commentDeleteAdapter.handleMultiple(toBeDeleted);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
  }

  // This single-comment form runs its two steps as two transactions unless a caller already holds
  // one, as upsertCommentInTransaction does.
  public static void upsertComment(final BralaVoDao_Impl dao, final BralaVoCommentDB comment) {
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    final long _result;
    try {
      _result = dao.commentInsertAdapter.insertAndReturnId(comment);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    if (_result == -1L) {
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      try {
        dao.commentDeleteAdapter.handle(comment);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
  }

  // Android SQLite transactions nest on one connection, so the two inner transactions of
  // upsertComment join this one. The insert and its follow-up therefore commit or roll back
  // together.
  @Override
  public final void upsertCommentInTransaction(final BralaVoCommentDB comment) {
    this.database.beginTransaction();
    try {
      upsertComment(this, comment);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final List<BralaVoChannelDB> getChannels(final int componentId) {
    // isDefault DESC puts the default channel first and the rest follow by ascending id. isDefault
    // is stored as an int and becomes a boolean through the != 0 test below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_channels WHERE componentId = ? ORDER BY isDefault DESC, id", 1);
    _statement.bindLong(1, componentId);
    this.database.assertNotSuspendingTransaction();
    // Closing the cursor and releasing the statement both happen in finally, so the pooled
    // RoomSQLiteQuery is returned even if a row fails to map.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final List<BralaVoChannelDB> _result = new ArrayList<BralaVoChannelDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new BralaVoChannelDB(integer(_cursor, "id"), string(_cursor, "name"), integer(_cursor, "isDefault") != 0,
            integer(_cursor, "componentId")));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final List<Integer> getThreadIds(final int channelId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT thread_id FROM bralavo_threads WHERE channelId = ?", 1);
    _statement.bindLong(1, channelId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 0 is thread_id, the only column the query selects.
        _result.add(_cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The last comment is read by its id after the threads, with its own author.
  @Override
  public final List<BralaVoThreadWrapper> getThreadsWithUsers(final int channelId) {
    // Sticky threads come first, then the newest by createdAt, with thread_id breaking ties
    // between equal timestamps.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_threads INNER JOIN users ON bralavo_threads.thread_user_id = users.id WHERE channelId = ? ORDER BY isSticky DESC, createdAt DESC, thread_id DESC", 1);
    _statement.bindLong(1, channelId);
    this.database.assertNotSuspendingTransaction();
    final List<BralaVoThreadWrapper> _result = new ArrayList<BralaVoThreadWrapper>();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        final AttachmentDB image = PartnerQueryCallable.readAttachment(_cursor, "image_");
        // lastCommentId is nullable, and the isNull check keeps a missing value as null instead of
        // reading it as a number.
        final int lastCommentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommentId");
        final BralaVoThreadDB thread = new BralaVoThreadDB(integer(_cursor, "thread_id"), integer(_cursor, "channelId"),
            string(_cursor, "thread_user_id"), _cursor.isNull(lastCommentIndex) ? null : _cursor.getInt(lastCommentIndex),
            string(_cursor, "thread_message"), integer(_cursor, "isHighlighted") != 0, integer(_cursor, "isSticky") != 0,
            integer(_cursor, "likesCounter"), integer(_cursor, "isLiked") != 0, integer(_cursor, "commentsCounter"),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt")), string(_cursor, "thread_uuid"), image);
        // The last-comment slot starts as null and is filled in the loop below, after the cursor
        // is closed, so the second query never runs while this cursor is open.
        _result.add(new BralaVoThreadWrapper(thread, user(_cursor), null));
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    // Each thread with a lastCommentId costs one queryComments call. An empty result leaves the
    // slot null, for example when the comment's author has no users row and the INNER JOIN drops
    // it. The wrapper is replaced at the same index, not changed.
    for (int i = 0; i < _result.size(); i++) {
      final BralaVoThreadWrapper wrapper = _result.get(i);
      if (wrapper.threadDB.lastCommentId != null) {
        final List<BralaVoCommentWrapper> last = queryComments("comment_id", wrapper.threadDB.lastCommentId);
        _result.set(i, new BralaVoThreadWrapper(wrapper.threadDB, wrapper.userDB, last.isEmpty() ? null : last.get(0)));
      }
    }
    return _result;
  }

  @Override
  public final List<BralaVoCommentWrapper> getCommentsWithUsers(final int threadId) {
    return queryComments("threadId", threadId);
  }

  // column is one of the two fixed names above, never caller text; the id is bound.
  private List<BralaVoCommentWrapper> queryComments(final String column, final int id) {
    // Comments come back oldest first by createdAtTimeStamp, with comment_id breaking ties.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_comments INNER JOIN users ON bralavo_comments.comment_user_id = users.id WHERE " + column + " = ? ORDER BY createdAtTimeStamp, comment_id", 1);
    _statement.bindLong(1, id);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final List<BralaVoCommentWrapper> _result = new ArrayList<BralaVoCommentWrapper>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // isFetchedFromRemote is stored as an int and reads as true for any non-zero value.
        final BralaVoCommentDB comment = new BralaVoCommentDB(integer(_cursor, "comment_id"), string(_cursor, "comment_message"),
            string(_cursor, "comment_uuid"), integer(_cursor, "threadId"), string(_cursor, "comment_user_id"),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimeStamp")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTimestamp")),
            integer(_cursor, "isFetchedFromRemote") != 0);
        _result.add(new BralaVoCommentWrapper(comment, user(_cursor)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void updateThreadLikes(final int threadId, final int likes, final boolean isLiked) {
    this.database.assertNotSuspendingTransaction();
    // A fresh statement is compiled on every call. The placeholders bind in order: likes, then
    // isLiked as 1 or 0, then threadId.
    final SupportSQLiteStatement _stmt = this.database.compileStatement("UPDATE bralavo_threads SET likesCounter = ?, isLiked = ? WHERE thread_id = ?");
    ((FrameworkSQLiteProgram)_stmt).bindLong(1, likes);
    ((FrameworkSQLiteProgram)_stmt).bindLong(2, isLiked ? 1 : 0);
    ((FrameworkSQLiteProgram)_stmt).bindLong(3, threadId);
    this.database.beginTransaction();
    try {
      ((FrameworkSQLiteStatement)_stmt).executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Reads the users columns of the current row of a join. The tags and pelraVanFilterTags columns
  // are stored as text and turned into lists through ServiceMapper, and the avatar comes from the
  // attachment_ prefixed columns.
  private static UserDB user(final Cursor cursor) {
    final AttachmentDB avatar = PartnerQueryCallable.readAttachment(cursor, "attachment_");
    return new UserDB(string(cursor, "id"), string(cursor, "firstName"), string(cursor, "lastName"),
        string(cursor, "qrCode"), string(cursor, "position"), string(cursor, "company"),
        ServiceMapper.jsonToUserTagList(string(cursor, "tags")),
        ServiceMapper.parseEventList(string(cursor, "pelraVanFilterTags")), avatar);
  }
  // getColumnIndexOrThrow throws when the column is absent from the result, and an SQL NULL comes
  // back as a Java null.
  private static String string(final Cursor cursor, final String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // There is no null check, so this helper suits only columns read as primitive ints. Nullable
  // ints such as lastCommentId get an explicit isNull test instead.
  private static int integer(final Cursor cursor, final String column) {
    return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
  }
}
