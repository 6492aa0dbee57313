/*
 * Implements AgendaNoteDao's replacement of an event's days. The delete of that event's rows and
 * the insert of the new ones share one transaction, so a failure in either leaves the old days in
 * place.
 */
package agendaitem;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.event.EventDayDB;

import java.util.List;

public final class AgendaNoteDao_Impl extends AgendaNoteDao {
    /** INSERT OR IGNORE INTO event_days (kind 15 of the shared insert adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public AgendaNoteDao_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 15);
    }

    @Override
    public final void replaceEventDays(final int eventId, final List<EventDayDB> days) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement delete = this.database.compileStatement("DELETE FROM event_days WHERE eventId = ?");
        delete.bindLong(1, eventId);
        this.database.beginTransaction();
        try {
            delete.executeUpdateDelete();
            // Insert-or-ignore after the delete; an empty list leaves the event with no days.
            this.insertAdapter.insert(days);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
