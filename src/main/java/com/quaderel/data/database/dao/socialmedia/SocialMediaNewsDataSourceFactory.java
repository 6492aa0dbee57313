/*
 * Paging factory that builds a new SocialMediaNewsDataSource on every create call, reusing the
 * DAO's database and one fixed query, and passing the news and channel table names along.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class SocialMediaNewsDataSourceFactory extends DataSource.Factory {

    public final SocialMediaNewsDao_Impl dao;
    public final RoomSQLiteQuery query;

    public SocialMediaNewsDataSourceFactory(SocialMediaNewsDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new SocialMediaNewsDataSource(this, this.dao.database, this.query, false, new String[]{"social_media_news", "social_media_channel"});
    }
}
