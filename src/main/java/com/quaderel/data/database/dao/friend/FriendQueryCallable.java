/*
 * Runs a Room query for FriendRequestDao in one of two modes chosen by kind: reading one nullable
 * integer, or building invitations together with the users linked to each. The invitation mode
 * walks the cursor twice. The first pass collects each distinct userId as a map key. After the map
 * is given to dao.fetchRelationship, the second pass builds one FriendInvitationWithUsers per row
 * with the list stored under its key. The query is kept for repeated calls and released in
 * finalize.
 */
package com.quaderel.data.database.dao.friend;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.friend.FriendInvitationDB;
import com.quaderel.data.database.model.user.UserDB;

import invitation.FriendInvitationType;

import invitation.PendingFriendInvitation;
import invitation.RequestedFriendInvitation;

import kotlin.jvm.internal.Intrinsics;

import relation.FriendInvitationWithUsers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FriendQueryCallable implements Callable<Object> {
  // 0 loads invitations with their users, any other value reads a single integer
  public final int kind;

  public final FriendRequestDao dao;

  public final RoomSQLiteQuery query;

  public FriendQueryCallable(FriendRequestDao dao, RoomSQLiteQuery query, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    if (kind != 0) {
      final Integer _result = null;
      // Returns the first column of the first row; an empty result and a NULL value both give
      // null.
      final Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
      try {
        if (_cursor.moveToFirst()) {
          final Integer _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          return _tmp;
        } else {
          return _result;
        }
      } finally {
        _cursor.close();
      }
    } else {
      final Cursor _cursor_1 = DBUtil.query(this.dao.database, this.query, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "userId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor_1, "type");
        // For example, rows for u1, u2, u1 give two keys, and both u1 rows end up sharing the same
        // list object.
        final ArrayMap<String, ArrayList<UserDB>> _collectionuser = new ArrayMap<String, ArrayList<UserDB>>();
        while (_cursor_1.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor_1.getString(_cursorIndexOfUserId);
          ArrayList<UserDB> _tmpRelation = _collectionuser.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<UserDB>();
            _collectionuser.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
        _cursor_1.moveToPosition(-1);
        // Both passes read the same cursor, and the users each row receives are whatever the map's
        // lists hold after this call.
        this.dao.fetchRelationship(_collectionuser);
        final List<FriendInvitationWithUsers> _result_1 = new ArrayList<FriendInvitationWithUsers>(_cursor_1.getCount());
        while(_cursor_1.moveToNext()) {
          final FriendInvitationWithUsers _item;
          final FriendInvitationDB _tmpFriendInvitation;
          // The invitation is null only when both userId and type are NULL.
          if (_cursor_1.isNull(_cursorIndexOfUserId) && _cursor_1.isNull(_cursorIndexOfType)) {
            _tmpFriendInvitation = null;
          } else {
            final String _tmpUserId;
            _tmpUserId = _cursor_1.getString(_cursorIndexOfUserId);
            final FriendInvitationType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor_1.getString(_cursorIndexOfType);
            this.dao.converters.getClass();
            // A NULL type fails this check. Only pending and requested are known, and any other
            // stored text throws IllegalStateException.
            Intrinsics.checkNotNullParameter(_tmp_1, "invitationType");
            if (Intrinsics.areEqual(_tmp_1, "pending")) {
              _tmpType = PendingFriendInvitation.INSTANCE;
            } else {
              if (Intrinsics.areEqual(_tmp_1, "requested")) {
                _tmpType = RequestedFriendInvitation.INSTANCE;
              } else {
                throw new IllegalStateException("Unknown FriendInvitation type.");
              }
            }
            _tmpFriendInvitation = new FriendInvitationDB(_tmpUserId,_tmpType);
          }
          ArrayList<UserDB> _tmpUsersCollection = _collectionuser.get(_cursor_1.getString(_cursorIndexOfUserId));
          // A key missing from the map yields an empty list, never null.
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UserDB>();
          }
          _item = new FriendInvitationWithUsers(_tmpFriendInvitation,_tmpUsersCollection);
          _result_1.add(_item);
        }
        return _result_1;
      } finally {
        _cursor_1.close();
      }
    }
  }

  @Override
  public final void finalize() {
    query.release();
  }
}
