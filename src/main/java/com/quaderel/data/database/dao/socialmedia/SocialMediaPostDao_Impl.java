/*
 * Holds the RoomDatabase it is given; SocialMediaPostDao declares no queries to implement.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.room.RoomDatabase;

public final class SocialMediaPostDao_Impl extends SocialMediaPostDao {
    public final RoomDatabase database;

    public SocialMediaPostDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
