package activity;

import app.database.insert.UpsertDao;

import androidx.room.RoomDatabase;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;

import java.util.List;

/**
 * Room DAO of RoomDB.activityDao: the booking_reservations rows (BookingStorage,
 * BookingReservationSyncTask). Its queries are added with the callers that use them.
 */
public abstract class ActivityDao extends UpsertDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();

    protected ActivityDao(RoomDatabase database) {
        super(database);
    }

    /** Deletes the reservations with these ids. */
    public abstract void deleteReservationsByIds(List<Integer> ids);

    /** Stores the reservations; a reservation stored already takes the new values (status, times...). */
    public abstract void saveReservations(List<BookingReservationDB> reservations);

    /** Sets the status of a stored reservation. */
    public abstract void updateReservationStatus(int reservationId, BookingReservationStatusDomainModel status);
}
