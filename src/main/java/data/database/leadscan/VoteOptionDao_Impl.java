/*
 * Implements VoteOptionDao; with no queries declared yet, it only keeps the given RoomDatabase.
 */
package data.database.leadscan;

import androidx.room.RoomDatabase;

public final class VoteOptionDao_Impl extends VoteOptionDao {
    public final RoomDatabase database;

    public VoteOptionDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
