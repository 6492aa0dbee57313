package app.database.insert;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.ToLongFunction;

/**
 * Stores rows over an INSERT OR IGNORE adapter (one of the MultiEntityInsertAdapter kinds) so that
 * rows already stored take the new values: a row the insert ignored (its key is present, id -1) is
 * updated by key with the same column binding. Unlike INSERT OR REPLACE, the stored row is never
 * deleted, so rows whose foreign keys cascade from it stay. The UPDATE sets the insert's columns in
 * the insert's order, then binds the key after them.
 */
public final class InsertOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    private final EntityInsertionAdapter insertAdapter;
    private final BiConsumer<SupportSQLiteStatement, Object> binder;
    private final ToLongFunction<Object> key;
    private final String updateQuery;
    private final int columnCount;

    /**
     * insertQuery is the insert adapter's "INSERT OR IGNORE INTO `table` (`a`,`b`,...) VALUES (...)",
     * binder its bind, keyColumn and key the primary key column and its value.
     */
    public InsertOrUpdateAdapter(RoomDatabase database, EntityInsertionAdapter insertAdapter, String insertQuery,
                                 BiConsumer<SupportSQLiteStatement, Object> binder, String keyColumn, ToLongFunction<Object> key) {
        super(database);
        this.insertAdapter = insertAdapter;
        this.binder = binder;
        this.key = key;
        String table = insertQuery.substring(insertQuery.indexOf("INTO ") + 5, insertQuery.indexOf(" ("));
        String[] columns = insertQuery.substring(insertQuery.indexOf('(') + 1, insertQuery.indexOf(')')).split(",");
        StringBuilder builder = new StringBuilder("UPDATE OR ABORT ").append(table).append(" SET ");
        for (int index = 0; index < columns.length; index++) {
            builder.append(index == 0 ? "" : ",").append(columns[index]).append(" = ?");
        }
        this.updateQuery = builder.append(" WHERE `").append(keyColumn).append("` = ?").toString();
        this.columnCount = columns.length;
    }

    @Override
    protected String createQuery() {
        return updateQuery;
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        binder.accept(statement, entity);
        statement.bindLong(columnCount + 1, key.applyAsLong(entity));
    }

    /** Inserts the rows, and updates those whose key was already stored; callers run it in a transaction. */
    public void upsert(List<?> rows) {
        List<Long> ids = insertAdapter.insertAndReturnIdsList(rows);
        List<Object> present = new ArrayList<Object>();
        for (int index = 0; index < ids.size(); index++) {
            if (ids.get(index) == -1L) {
                present.add(rows.get(index));
            }
        }
        if (!present.isEmpty()) {
            handleMultiple(present);
        }
    }

    /** The int keys the query reads in its first column (a NULL stays null), in cursor order. */
    public static List<Integer> queryKeys(RoomDatabase database, RoomSQLiteQuery query) {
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
    public static void deleteByKeys(RoomDatabase database, String table, String keyColumn, List<Integer> keys) {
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

    /** upsert(rows) in a transaction of its own (nested in the caller's when there is one). */
    public void upsertInTransaction(RoomDatabase database, List<?> rows) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            upsert(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
