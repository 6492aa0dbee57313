package meeting;

import androidx.room.RoomDatabase;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;

import java.util.List;

/**
 * Room DAO of RoomDB.meetingAttendeeDao: the bm_meetings rows (business matching meetings). Its
 * queries with the meetings' users run through MeetingAttendeeCallable on db.
 */
public abstract class MeetingAttendeeDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();
    public final RoomDatabase db;

    protected MeetingAttendeeDao(RoomDatabase db) {
        this.db = db;
    }

    /** Stores the meetings, replacing stored rows of the same id (no table refers to a meeting). */
    public abstract void insert(List<PelraVanMeetingDB> meetings);

    public abstract void deleteById(int meetingId);

    /** Deletes every stored meeting of the component. */
    public abstract void deleteByComponentId(int componentId);
}
