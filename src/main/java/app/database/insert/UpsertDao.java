package app.database.insert;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import base.BaseDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A DAO whose rows are stored by BaseDao's insert-then-update: its INSERT OR IGNORE adapter, then
 * its UPDATE adapter for the rows already stored, so the stored row keeps its place and the rows
 * whose foreign keys cascade from it stay. Each write runs in a transaction of its own (nested in
 * the caller's when there is one).
 */
public abstract class UpsertDao extends BaseDao {
    public final RoomDatabase database;
    protected EntityInsertionAdapter insertAdapter;
    protected EntityDeletionOrUpdateAdapter updateAdapter;

    protected UpsertDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final long insertAndReturnId(Object entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List insertAndReturnIds(List entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> ids = insertAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(Object entity) {
        updateAll(new ArrayList(Collections.singletonList(entity)));
    }

    @Override
    public final void updateAll(ArrayList entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The inserts and the updates commit together or not at all. */
    @Override
    public final void upsertAll(List entities) {
        database.beginTransaction();
        try {
            super.upsertAll(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The int keys the query reads in its first column (a NULL stays null), in cursor order. */
    protected final List<Integer> queryKeys(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<Integer> result = new ArrayList<Integer>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getInt(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** DELETE FROM table WHERE keyColumn IN (keys), one bound parameter a key; no keys deletes nothing. */
    protected final void deleteByKeys(String table, String keyColumn, List<Integer> keys) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM ").append(table).append(" WHERE ").append(keyColumn).append(" IN (");
        StringUtil.appendPlaceholders(builder, keys.size());
        SupportSQLiteStatement statement = database.compileStatement(builder.append(")").toString());
        int index = 1;
        for (Integer key : keys) {
            if (key == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, key);
            }
            index++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
