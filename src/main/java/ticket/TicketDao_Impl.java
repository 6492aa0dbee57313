package ticket;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import java.util.List;

public final class TicketDao_Impl extends TicketDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement soldOutStatement;

    public TicketDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 24: INSERT OR IGNORE INTO exhibitors.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 24);
        this.soldOutStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE exhibitors SET soldOut = ? WHERE id = ?";
            }
        };
    }

    @Override
    public void insertAll(List exhibitors) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(exhibitors);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateSoldOut(int exhibitorId, Boolean soldOut) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = soldOutStatement.acquire();
        if (soldOut == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, soldOut ? 1 : 0);
        }
        statement.bindLong(2, exhibitorId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            soldOutStatement.release(statement);
        }
    }
}
