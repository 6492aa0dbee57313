/*
 * Backs the audio-visual item DAO with Room. Inserts go through a shared multi-entity adapter
 * built with kind 0. Reads return an RxJava Observable that reruns one category query each time
 * the audio_visuals table is invalidated. Each run maps the cursor rows to AudioVisualDB, with
 * PartnerQueryCallable helpers reading the link column and the prefixed attachment columns.
 */
package app.database.insert;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.jalvetec.AudioVisualDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import product.PartnerQueryCallable;

public final class ProfileDao_Impl extends ProfileDao {
    public final RoomDatabase database;
    /** Kind 0: INSERT OR IGNORE INTO audio_visuals. */
    public final MultiEntityInsertAdapter insertAdapter;

    public ProfileDao_Impl(RoomDatabase database) {
        this.database = database;
        // The adapter gets this DAO as its owner and kind 0, which picks its audio_visuals
        // statement.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 0);
    }

    @Override
    public void insertAll(List<AudioVisualDB> audioVisuals) {
        insertAdapter.insert(audioVisuals);
    }

    @Override
    public Observable<List<AudioVisualDB>> observeAudioVisuals(int categoryId) {
        // The query is acquired and bound once per observable, and every rerun of the callable
        // below reuses it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_visuals WHERE jalveTecCategoryId = ? ORDER BY `order`", 1);
        query.bindLong(1, categoryId);
        // The false flag runs each read outside a transaction, and only the audio_visuals table is
        // watched for invalidation.
        return RxRoom.createObservable(database, false, new String[]{"audio_visuals"}, new Callable<List<AudioVisualDB>>() {
            @Override
            public List<AudioVisualDB> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    List<AudioVisualDB> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new AudioVisualDB(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_id")),
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "jalveTecCategoryId")),
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                                PartnerQueryCallable.string(cursor, "linkUrl"),
                                PartnerQueryCallable.readAttachment(cursor, "audio_visual_attachment_")));
                    }
                    return result;
                } finally {
                    // The cursor closes even when a missing column makes getColumnIndexOrThrow
                    // throw inside the loop.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing here rather than at the end of call() keeps the bound query valid for
                // every rerun while the observable lives.
                query.release();
            }
        });
    }
}
