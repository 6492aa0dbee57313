package com.quaderel.data.database.dao.friend;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.model.friend.FriendInvitationDB;
import com.quaderel.data.database.model.user.UserDB;

import relation.FriendInvitationWithUsers;

import app.ondevice.ServiceMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO of RoomDB.friendRequestDao. Its queries are added with the callers that use them.
 */
public abstract class FriendRequestDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper converters = new ServiceMapper();

    public final RoomDatabase database;

    protected FriendRequestDao(RoomDatabase database) {
        this.database = database;
    }

    /** Every friend_invitations row with its user, again whenever friend_invitations or users change. */
    public abstract Observable<List<FriendInvitationWithUsers>> observeInvitations();

    /** The userId of every friend_invitations row. */
    public abstract List<String> getAllIds();

    /** Deletes the friend_invitations rows of these users. */
    public abstract void deleteById(List<String> userIds);

    /** Inserts friend_invitations rows; a user who already has one keeps it (INSERT OR IGNORE). */
    public abstract List<Long> insertAll(List<FriendInvitationDB> invitations);

    /**
     * Fills the users relation of friend invitations: for every key (a user id) of the map, adds
     * the users rows with that id to its list. Keys are queried in batches that fit SQLite's
     * parameter limit.
     */
    public final void fetchRelationship(ArrayMap<String, ArrayList<UserDB>> map) {
        Set<String> keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<UserDB>> batch = new ArrayMap<String, ArrayList<UserDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int index = 0;
            int size = map.size();
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                if (batch.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchRelationship(batch);
                    batch = new ArrayMap<String, ArrayList<UserDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                }
            }
            if (batch.size() > 0) {
                fetchRelationship(batch);
            }
            return;
        }
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT `id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`pelraVanFilterTags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `users` WHERE `id` IN (");
        int inputSize = keys.size();
        StringUtil.appendPlaceholders(sb, inputSize);
        sb.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), inputSize);
        int argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (cursor.isNull(keyIndex)) {
                    continue;
                }
                ArrayList<UserDB> users = map.get(cursor.getString(keyIndex));
                if (users == null) {
                    continue;
                }
                AttachmentDB attachment;
                if (cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15)) {
                    attachment = null;
                } else {
                    attachment = new AttachmentDB(cursor.getInt(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getInt(13), cursor.getInt(14), cursor.getDouble(15));
                }
                List tags = ServiceMapper.jsonToUserTagList(cursor.getString(6));
                List filterTags = ServiceMapper.parseEventList(cursor.getString(7));
                users.add(new UserDB(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), tags, filterTags, attachment));
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
