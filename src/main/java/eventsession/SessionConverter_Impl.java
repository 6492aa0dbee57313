/*
 * Stores a batch of speaker categories: update runs the insert adapter over the list, then an
 * UPDATE keyed by id over the same list, both inside one Room transaction.
 */
package eventsession;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;

import java.util.List;

public final class SessionConverter_Impl extends SessionConverter {
    /** INSERT OR IGNORE INTO speaker_categories (kind 3 of the session adapter). */
    public final SessionInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SpeakerCategoryDB> updateAdapter;

    public SessionConverter_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new SessionInsertionAdapter(this, database, 3);
        // Every column is set from the category and the row is matched on its id; the id is bound
        // at both 1 and 6, so a row keeps its key. Booleans go in as 1 or 0, and bindString needs
        // a non-null title.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpeakerCategoryDB>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `speaker_categories` SET `id` = ?,`title` = ?,`order` = ?,`visibleOnList` = ?,`visibleInDetails` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SpeakerCategoryDB category) {
                statement.bindLong(1, category.id);
                statement.bindString(2, category.title);
                statement.bindLong(3, category.order);
                statement.bindLong(4, category.visibleOnList ? 1 : 0);
                statement.bindLong(5, category.visibleInDetails ? 1 : 0);
                statement.bindLong(6, category.id);
            }
        };
    }

    @Override
    public final void update(List<SpeakerCategoryDB> categories) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Inserting first gives new ids a row; e.g. for stored id 5 and new id 9, row 9 is
            // added here and the next line writes the list's values to both.
            insertAdapter.insert(categories);
            updateAdapter.handleMultiple(categories);
            // Reached only when both steps succeed; otherwise endTransaction rolls back the whole
            // batch, inserts included.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
