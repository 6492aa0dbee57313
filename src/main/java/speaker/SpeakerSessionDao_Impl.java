/*
 * Holds the Room database it is given and runs no queries of its own.
 */
package speaker;

import androidx.room.RoomDatabase;

public final class SpeakerSessionDao_Impl extends SpeakerSessionDao {
    public final RoomDatabase database;

    public SpeakerSessionDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
