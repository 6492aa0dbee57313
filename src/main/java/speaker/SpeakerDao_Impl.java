package speaker;

import androidx.room.RoomDatabase;

public final class SpeakerDao_Impl extends SpeakerDao {
    public final RoomDatabase database;

    public SpeakerDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
