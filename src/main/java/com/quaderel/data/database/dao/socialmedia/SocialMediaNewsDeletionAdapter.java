package com.quaderel.data.database.dao.socialmedia;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;

/**
 * Deletes social_media_news rows by key (social_media_news_id). SocialMediaNewsDao_Impl builds it
 * with modes 0 and 1 and deletes through the mode-1 instance; both modes run the same DELETE.
 */
public final class SocialMediaNewsDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public SocialMediaNewsDeletionAdapter(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        ((FrameworkSQLiteProgram) statement).bindLong(1, ((SocialMediaNewsDB) o).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `social_media_news` WHERE `social_media_news_id` = ?";
    }
}
