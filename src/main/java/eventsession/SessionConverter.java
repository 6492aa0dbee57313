package eventsession;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;

import java.util.List;

/**
 * Room DAO of RoomDB.eventSessionDao: the speaker_categories rows an agenda download brings.
 * session_speaker_join rows point at a category, so a stored one is updated in place.
 */
public abstract class SessionConverter {
    public final RoomDatabase database;

    protected SessionConverter(RoomDatabase database) {
        this.database = database;
    }

    /** Inserts the new categories and updates the stored ones, in one transaction. */
    public abstract void update(List<SpeakerCategoryDB> categories);
}
