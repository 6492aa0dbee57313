/*
 * Backs the booking-reservation DAO with Room. The constructor stores an insert adapter and an
 * update adapter that reuses its bind step on inherited fields, and builds a shared UPDATE
 * statement. Deletes and saves hand off to the inherited deleteByKeys and upsertAll, while a
 * status change runs that statement in its own transaction.
 */
package activity;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.UpdateAdapter;
import app.database.insert.MultiEntityInsertAdapter;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;

import java.util.List;

public final class ActivityDao_Impl extends ActivityDao {
    public final SharedSQLiteStatement updateStatusStatement;

    public ActivityDao_Impl(RoomDatabase database) {
        super(database);
        MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(this, database, 3);
        this.insertAdapter = insertAdapter;
        // Passing insertAdapter::bind means a change to how a row binds reaches updates as well.
        this.updateAdapter = new UpdateAdapter(database, 3, insertAdapter::bind);
        this.updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE booking_reservations SET status = ? WHERE booking_reservation_id = ?";
            }
        };
    }

    @Override
    public final void deleteReservationsByIds(final List<Integer> ids) {
        deleteByKeys("booking_reservations", "booking_reservation_id", ids);
    }

    @Override
    public final void saveReservations(final List<BookingReservationDB> reservations) {
        upsertAll(reservations);
    }

    @Override
    public final void updateReservationStatus(final int reservationId, final BookingReservationStatusDomainModel status) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.updateStatusStatement.acquire();
        // Index 1 is the SET placeholder and index 2 the WHERE id, in the order they appear in the
        // query.
        statement.bindString(1, ServiceMapper.bookingStatusToString(status));
        statement.bindLong(2, reservationId);
        this.database.beginTransaction();
        try {
            // An id with no stored row changes nothing; the returned row count is ignored.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, even when the update throws, so the shared statement
            // is free for the next call.
            this.updateStatusStatement.release(statement);
        }
    }
}
