/*
 * Supplies paging with data sources for the posts query built in
 * SessionDiscussionPostWriter.observePosts, each over that writer's database.
 */
package com.quaderel.data.database.dao.session;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class SessionDiscussionPostsDataSourceFactory extends DataSource.Factory {
    public final RoomSQLiteQuery statement;
    public final SessionDiscussionPostWriter owner;

    public SessionDiscussionPostsDataSourceFactory(final SessionDiscussionPostWriter owner, final RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final DataSource create() {
        // Each call makes a new source over the same bound query, with session_discussion_posts
        // and users as its table names.
        return new SessionDiscussionPostsDataSource(this, this.owner.database, this.statement, true, "session_discussion_posts", "users");
    }
}
