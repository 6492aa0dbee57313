package speaker;

import androidx.room.RoomDatabase;

public final class SpeakerDetailDao_Impl extends SpeakerDetailDao {
    public final RoomDatabase database;

    public SpeakerDetailDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
