/*
 * Writes bm_meetings rows for MeetingAttendeeDao. insert replaces by id: in one transaction it
 * deletes each incoming meeting id, then inserts the whole list. Both delete methods go through
 * run, which binds the single argument and reuses a shared compiled statement.
 */
package meeting;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;

import java.util.List;

public final class MeetingAttendeeDao_Impl extends MeetingAttendeeDao {
    public final RoomDatabase database;

    /** Kind 7 of the shared insert adapter: INSERT OR IGNORE INTO bm_meetings. */
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteById;
    private final SharedSQLiteStatement deleteByComponentId;

    public MeetingAttendeeDao_Impl(RoomDatabase database) {
        super(database);
        this.database = database;
        // Kind 7 selects the bm_meetings insert in the shared adapter, with this DAO as owner.
        this.insertionAdapter = new MultiEntityInsertAdapter(this, database, 7);
        this.deleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bm_meetings WHERE meeting_id = ?";
            }
        };
        this.deleteByComponentId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bm_meetings WHERE componentId = ?";
            }
        };
    }

    @Override
    public void insert(List<PelraVanMeetingDB> meetings) {
        this.database.beginTransaction();
        try {
            for (PelraVanMeetingDB meeting : meetings) {
                // Each delete opens a transaction nested in this one. Clearing the ids first lets
                // every meeting be written fresh, and a failure rolls back the deletes as well.
                deleteById(meeting.getId());
            }
            this.insertionAdapter.insert(meetings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(int meetingId) {
        run(this.deleteById, meetingId);
    }

    @Override
    public void deleteByComponentId(int componentId) {
        run(this.deleteByComponentId, componentId);
    }

    /**
     * SharedSQLiteStatement hands out one compiled statement and reuses it. The release in finally
     * returns it after the transaction ends, even when the delete throws.
     */
    private void run(SharedSQLiteStatement shared, int argument) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = shared.acquire();
        // Both delete queries take their only argument at index 1.
        statement.bindLong(1, argument);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            shared.release(statement);
        }
    }
}
