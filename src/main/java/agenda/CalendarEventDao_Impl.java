/*
 * Holds the RoomDatabase it is given; its abstract parent declares no methods, so there is nothing
 * to implement.
 */
package agenda;

import androidx.room.RoomDatabase;

public final class CalendarEventDao_Impl extends CalendarEventDao {
    public final RoomDatabase database;

    public CalendarEventDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
