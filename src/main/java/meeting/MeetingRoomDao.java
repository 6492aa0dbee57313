package meeting;

import androidx.room.RoomDatabase;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;

import java.util.List;

/**
 * Room DAO of RoomDB.meetingRoomDao: the meeting_sessions rows (the time slots of a business
 * matching component). Its queries run through MeetingRoomCallable on db.
 */
public abstract class MeetingRoomDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();
    public final RoomDatabase db;

    protected MeetingRoomDao(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Stores the sessions: new ids are inserted, stored ones updated in place (never replaced, which
     * would cascade-delete their meetings).
     */
    public abstract void insert(List<PelraVanMeetingSessionDB> sessions);

    /** Deletes the component's stored sessions whose ids are not in keptIds (and their meetings). */
    public abstract void deleteFromComponentExcept(int componentId, List<Integer> keptIds);
}
