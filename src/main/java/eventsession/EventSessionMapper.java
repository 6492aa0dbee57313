package eventsession;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB;

import java.util.List;

import speaker.SpeakerWithDetails;

/**
 * Room DAO of RoomDB.eventSessionMapperDao: the speakers rows an agenda download brings. Rows
 * point at a speaker (speaker_details, session_speaker_join), so a stored speaker is updated in
 * place, never replaced. ModeratorStorage also keeps the user's speaker_moderators rows here.
 */
public abstract class EventSessionMapper {
    public final RoomDatabase database;

    protected EventSessionMapper(RoomDatabase database) {
        this.database = database;
    }

    /** Inserts the new speakers and updates the stored ones, in one transaction. */
    public abstract void update(List<SpeakerDB> speakers);

    /** Stores the speakers' details rows (speaker_details), in place of the stored ones. */
    public abstract void updateDetails(List<SpeakerDetailsDB> details);

    /** The stored speaker with its details, or null when either row is missing. */
    public abstract SpeakerWithDetails getSpeakerWithDetails(String speakerId);

    /** Replaces the user's stored speaker_moderators rows by the given ones. */
    public abstract void replaceForUser(String userId, List rows);
}
