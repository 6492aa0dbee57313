package com.quaderel.data.database.dao.notification;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callables NotificationsStorage builds over the notifications table, as Room
 * generates them for its DAO methods: kind 0 reads the first column of every row as an id
 * (List&lt;Integer&gt;), kind 1 reads one Long (the first column of the first row) for a Single, 0 when
 * there is no row (the first push of a user with no stored notification then loads them all).
 */
public final class NotificationQueryCallable implements Callable<Object> {
    public final NotificationDao_Impl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public NotificationQueryCallable(NotificationDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (this.kind == 0) {
                final List<Integer> ids = new ArrayList<Integer>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ids.add(cursor.isNull(0) ? null : cursor.getInt(0));
                }
                return ids;
            }
            Long value = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = cursor.getLong(0);
            }
            // No row (no stored notification yet): 0, so the newest stored timestamp asks for every notification.
            return value == null ? Long.valueOf(0L) : value;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        this.query.release();
    }
}
