package eventsession;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class EventSessionMapper_Impl extends EventSessionMapper {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public EventSessionMapper_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 9: INSERT OR IGNORE INTO speaker_moderators.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 9);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM speaker_moderators WHERE userId = ?";
            }
        };
    }

    @Override
    public void replaceForUser(String userId, List rows) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, userId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            insertAdapter.insert(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
