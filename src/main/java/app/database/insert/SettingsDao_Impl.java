/*
 * Backs the audio-visual category DAO with Room. A shared kind-1 insert adapter writes the rows,
 * one reusable statement deletes a component's categories, and an RxJava Observable reruns the
 * component query on changes. Each read resolves its column indexes once per run and then maps
 * every row to JalveTecCategoryDB.
 */
package app.database.insert;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SettingsDao_Impl extends SettingsDao {
    public final RoomDatabase database;
    /** Kind 1: INSERT OR IGNORE INTO audio_visuals_categories. */
    public final MultiEntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteOfComponent;

    public SettingsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 1);
        // The compiled DELETE is shared across calls: acquire hands out the statement and release
        // returns it for reuse.
        this.deleteOfComponent = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM audio_visuals_categories WHERE componentId = ?";
            }
        };
    }

    @Override
    public void deleteOfComponent(int componentId) {
        SupportSQLiteStatement statement = deleteOfComponent.acquire();
        // The single placeholder takes the component id, and every call binds it again, so no
        // value carries over between uses.
        statement.bindLong(1, componentId);
        try {
            statement.executeUpdateDelete();
        } finally {
            // The release sits in finally, so a failed delete still gives the statement back.
            deleteOfComponent.release(statement);
        }
    }

    @Override
    public void insertAll(List<JalveTecCategoryDB> categories) {
        insertAdapter.insert(categories);
    }

    @Override
    public Observable<List<JalveTecCategoryDB>> observeCategories(int componentId) {
        // The query is bound once here, and the same query serves each rerun until finalize
        // releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_visuals_categories WHERE componentId = ? ORDER BY `order`", 1);
        query.bindLong(1, componentId);
        // audio_visuals is watched as well, so a change to the items alone also makes the category
        // list emit again.
        return RxRoom.createObservable(database, false, new String[]{"audio_visuals_categories", "audio_visuals"}, new Callable<List<JalveTecCategoryDB>>() {
            @Override
            public List<JalveTecCategoryDB> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indexes are resolved once before the loop. A missing column throws
                    // IllegalArgumentException, and the finally block still closes the cursor.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visuals_category_id");
                    int component = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    List<JalveTecCategoryDB> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The four values are passed in the constructor's order: id, component,
                        // name, order.
                        result.add(new JalveTecCategoryDB(cursor.getInt(id), cursor.getInt(component), cursor.getString(name), cursor.getInt(order)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when this callable is collected, because every
                // emission reruns it.
                query.release();
            }
        });
    }
}
