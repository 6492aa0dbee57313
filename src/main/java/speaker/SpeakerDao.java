package speaker;

import com.quaderel.data.database.model.user.UserDB;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.speakerDao: the attendee lists, the event_user_join and session_user_join
 * rows that point an event or an agenda session at its attendees' users rows (AttendeeStorage).
 */
public abstract class SpeakerDao {

    /** Forgets the stored attendees of the event (before its first page is stored again). */
    public abstract void deleteEventAttendees(int eventId);

    /** Marks the stored users as attendees of the event. */
    public abstract void insertEventAttendees(int eventId, List<String> userIds);

    /** The stored attendees of the event in the server's order (by id), again on every change. */
    public abstract Observable<List<UserDB>> observeEventAttendees(int eventId);

    /** Forgets the stored attendees of the agenda session (before its first page is stored again). */
    public abstract void deleteSessionAttendees(int sessionId);

    /** Marks the stored users as attendees of the agenda session. */
    public abstract void insertSessionAttendees(int sessionId, List<String> userIds);

    /** The stored attendees of the agenda session in the server's order (by id), again on every change. */
    public abstract Observable<List<UserDB>> observeSessionAttendees(int sessionId);
}
