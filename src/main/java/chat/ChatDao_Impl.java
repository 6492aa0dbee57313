/*
 * Room implementation of ChatDao over the forms table. Writes bind a reused compiled statement and
 * run it in a transaction; replaceForms adds the adapter's inserts to that same transaction. Reads
 * bind a RoomSQLiteQuery and hand it to RxRoom, observed ones run again whenever Room reports a
 * change to forms, and readForms turns rows into FormDB.
 */
package chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.forms.FormDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatDao_Impl extends ChatDao {
    public final RoomDatabase database;
    /** Kind 25: INSERT OR IGNORE INTO forms. */
    public final MultiEntityInsertAdapter insertAdapter;
    /**
     * Compiled once by Room and reused: acquire hands out the statement and release gives it back,
     * so each use binds its own arguments.
     */
    public final SharedSQLiteStatement deleteByComponentStatement;
    public final SharedSQLiteStatement setCompletedStatement;

    public ChatDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 25);
        this.deleteByComponentStatement = statement(database, "DELETE FROM forms WHERE componentId = ?");
        this.setCompletedStatement = statement(database, "UPDATE forms SET completed = 1 WHERE id = ?");
    }

    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    @Override
    public void replaceForms(int componentId, List<FormDB> forms) {
        // Room's check that this thread is not inside a suspending transaction, where these
        // blocking writes must not run.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement delete = deleteByComponentStatement.acquire();
        delete.bindLong(1, componentId);
        database.beginTransaction();
        try {
            // The delete comes first, or it would remove the rows just inserted; since the adapter
            // inserts OR IGNORE, a row that conflicts with a stored one is skipped, not replaced.
            delete.executeUpdateDelete();
            insertAdapter.insert(forms);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction rolls everything back unless setTransactionSuccessful was reached, so
            // a failed insert leaves the old forms in place; the statement is released either way.
            database.endTransaction();
            deleteByComponentStatement.release(delete);
        }
    }

    @Override
    public void setFormCompleted(int formId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement update = setCompletedStatement.acquire();
        update.bindLong(1, formId);
        database.beginTransaction();
        try {
            update.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            setCompletedStatement.release(update);
        }
    }

    @Override
    public Observable<List<FormDB>> observeForms(int componentId) {
        // `order` is quoted because ORDER is an SQL keyword; id breaks ties, so forms 7 (order 1),
        // 4 (order 1) and 2 (order 0) come out as 2, 4, 7.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM forms WHERE componentId = ? ORDER BY `order`, id", 1);
        query.bindLong(1, componentId);
        return observe(query);
    }

    @Override
    public Observable<List<FormDB>> observeForm(int formId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM forms WHERE id = ?", 1);
        query.bindLong(1, formId);
        return observe(query);
    }

    @Override
    public Single<Integer> countForms(int componentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM forms WHERE componentId = ?", 1);
        query.bindLong(1, componentId);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query goes back to Room only when this callable is collected, so every
            // subscription can run it again until then.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    private Observable<List<FormDB>> observe(final RoomSQLiteQuery query) {
        // Listing forms makes Room's invalidation tracker rerun call after each write to that
        // table; false means the read is not wrapped in a transaction.
        return RxRoom.createObservable(database, false, new String[]{"forms"}, new Callable<List<FormDB>>() {
            @Override
            public List<FormDB> call() {
                return readForms(query);
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    private List<FormDB> readForms(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column positions are looked up by name once per read, and a missing column throws.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int componentId = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
            int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int subtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int jsonConfig = CursorUtil.getColumnIndexOrThrow(cursor, "jsonConfig");
            int completed = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
            List<FormDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL subtitle stays null, and completed is stored as an integer, so any
                // nonzero value reads as true.
                result.add(new FormDB(cursor.getInt(id), cursor.getInt(componentId), cursor.getInt(order),
                        cursor.getString(title), cursor.isNull(subtitle) ? null : cursor.getString(subtitle),
                        cursor.getString(jsonConfig), cursor.getInt(completed) != 0));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
