package news;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

import java.util.List;

public final class NewsDao_Impl extends NewsDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO event_ticket_reservations (kind 5 of the shared adapter). */
    public final SessionInsertionAdapter insertAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public NewsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SessionInsertionAdapter(this, database, 5);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM event_ticket_reservations";
            }
        };
    }

    @Override
    public void insertAll(List<EventTicketReservationDB> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
}
