package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;

import java.util.List;

/**
 * Room DAO of RoomDB.sessionTrackDao: session_speaker_join, which speaker hosts which session in
 * which speaker category. No other table points at a join row, so writes replace a stored one.
 */
public abstract class SessionRelatedDao {
    public final RoomDatabase database;

    protected SessionRelatedDao(RoomDatabase database) {
        this.database = database;
    }

    /** Stores the joins in place of the stored ones with their keys. */
    public abstract void upsertAll(List<SessionSpeakerJoinDB> joins);

    /** Deletes the joins of the session. */
    public abstract void deleteBySessionId(int sessionId);

    /** Deletes the joins of the agenda component's sessions. */
    public abstract void deleteByComponentId(int componentId);
}
