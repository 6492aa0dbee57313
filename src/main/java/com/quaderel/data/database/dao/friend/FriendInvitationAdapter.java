/*
 * Binds and supplies the SQL for deleting or updating a row of friend_invitations, with kind
 * choosing between the two. For updates, the invitation type is written as the text pending or
 * requested, the same two strings FriendQueryCallable turns back into type objects.
 */
package com.quaderel.data.database.dao.friend;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import com.quaderel.data.database.model.friend.FriendInvitationDB;

import invitation.FriendInvitationType;

import invitation.PendingFriendInvitation;
import invitation.RequestedFriendInvitation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FriendInvitationAdapter extends EntityDeletionOrUpdateAdapter {
  // 0 deletes by userId, any other value updates the row
  public final int kind;

  public final FriendRequestDao dao;

  public FriendInvitationAdapter(FriendRequestDao dao, RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
    this.dao = dao;
  }

  /**
   * Kind 0 binds only the key for the DELETE. The update branch binds userId twice, at position 1
   * as the SET value and at position 3 as the WHERE key, so the row keeps its userId and only type
   * changes.
   */
  public final void bind(final SupportSQLiteStatement statement, final FriendInvitationDB entity) {
    switch (this.kind) {
      case 0: {
        final String _tmpUserId;
        _tmpUserId = entity.userId;
        if (_tmpUserId == null) {
          ((FrameworkSQLiteProgram)statement).bindNull(1);
        } else {
          ((FrameworkSQLiteProgram)statement).bindString(1, _tmpUserId);
        }
        break;
      }
      default: {
        final String _tmpUserId;
        _tmpUserId = entity.userId;
        if (_tmpUserId == null) {
          ((FrameworkSQLiteProgram)statement).bindNull(1);
        } else {
          ((FrameworkSQLiteProgram)statement).bindString(1, _tmpUserId);
        }
        final String _tmpType;
        this.dao.converters.getClass();
        final FriendInvitationType _tmpInvitationType = entity.type;
        // A null type throws here. A FriendInvitationType that is neither pending nor requested
        // throws NoWhenBranchMatchedException, so a new subtype needs its own string here and a
        // matching case in FriendQueryCallable.
        Intrinsics.checkNotNullParameter(_tmpInvitationType, "invitationType");
        if (_tmpInvitationType instanceof PendingFriendInvitation) {
          _tmpType = "pending";
        } else {
          if (!(_tmpInvitationType instanceof RequestedFriendInvitation)) {
            throw new NoWhenBranchMatchedException();
          }
          _tmpType = "requested";
        }
        ((FrameworkSQLiteProgram)statement).bindString(2, _tmpType);
        final String _tmpUserId_1;
        _tmpUserId_1 = entity.userId;
        if (_tmpUserId_1 == null) {
          ((FrameworkSQLiteProgram)statement).bindNull(3);
        } else {
          ((FrameworkSQLiteProgram)statement).bindString(3, _tmpUserId_1);
        }
        break;
      }
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (this.kind) {
      case 0: {
        bind(statement, (FriendInvitationDB) entity);
        break;
      }
      default: {
        bind(statement, (FriendInvitationDB) entity);
        break;
      }
    }
  }

  @Override
  public final String createQuery() {
    switch (this.kind) {
      case 0: {
        return "DELETE FROM `friend_invitations` WHERE `userId` = ?";
      }
      default: {
        // OR ABORT makes a constraint conflict fail this statement with an exception.
        return "UPDATE OR ABORT `friend_invitations` SET `userId` = ?,`type` = ? WHERE `userId` = ?";
      }
    }
  }
}
