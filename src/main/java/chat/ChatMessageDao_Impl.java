/*
 * Room implementation of ChatMessageDao, holding only the database it is built with.
 */
package chat;

import androidx.room.RoomDatabase;

public final class ChatMessageDao_Impl extends ChatMessageDao {
    public final RoomDatabase database;

    public ChatMessageDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
