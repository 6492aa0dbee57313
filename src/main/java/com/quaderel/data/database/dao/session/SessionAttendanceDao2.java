package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

import attendance.SessionAttendanceChange;

import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.SessionDB;

import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO of RoomDB.sessionAttendanceDao2: my_sessions, the sessions in the user's schedule.
 * The two static members are its transaction methods (run them inside a transaction).
 */
public abstract class SessionAttendanceDao2 {
    public final RoomDatabase database;

    protected SessionAttendanceDao2(RoomDatabase database) {
        this.database = database;
    }

    /** The sessions (SessionDB) of the event that are in my schedule, read when subscribed. */
    public abstract Single<List<SessionDB>> getMySessions(int eventId);

    /** The ids of the sessions in my schedule, read now. */
    public abstract List<Integer> getAllSessionIds();

    /** Adds a session to my schedule (a stored one stays). */
    public abstract void insert(MySessionDB mySession);

    /** Takes a session out of my schedule. */
    public abstract void deleteBySessionId(int sessionId);

    /** Takes every session of the agenda component out of my schedule. */
    public abstract void deleteByComponentId(int agendaComponentId);

    /**
     * Puts the session in my schedule when its stored attendance (sessions_attendances) is
     * "attend", and takes it out otherwise.
     */
    public abstract void applyStoredAttendance(int sessionId);

    /** My schedule of the agenda component becomes exactly these sessions (null entries skipped). */
    public static void replaceSessions(SessionAttendanceDao2 dao, int agendaComponentId, List<SessionDB> sessions) {
        dao.deleteByComponentId(agendaComponentId);
        for (SessionDB session : sessions) {
            if (session != null) {
                dao.insert(new MySessionDB(session.id));
            }
        }
    }

    /** My schedule follows the stored attendance of each changed session. */
    public static void replaceAttendances(SessionAttendanceDao2 dao, List<SessionAttendanceChange> attendances) {
        for (SessionAttendanceChange change : attendances) {
            dao.applyStoredAttendance(change.agendaSessionId);
        }
    }
}
