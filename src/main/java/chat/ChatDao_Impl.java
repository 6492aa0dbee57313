package chat;

import androidx.room.RoomDatabase;

public final class ChatDao_Impl extends ChatDao {
    public final RoomDatabase database;

    public ChatDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
