/*
 * Writes a stored channel, thread or comment row back over itself by primary key as Room's update
 * adapter. bind fills each SET placeholder through an insert adapter built with the same mode,
 * then binds the key into the final placeholder. The SET lists in createQuery and that adapter's
 * binding order must therefore change together.
 */
package com.quaderel.data.database.dao.bralavo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;

/**
 * The second half of BralaVoDao_Impl's upserts (mode 0 channels, 1 threads, 2 comments): rows the
 * insert adapter skipped because their key is stored are written over here, every column by key.
 * It reuses BralaVoInsertAdapter's binding, whose positions match the SET list, and binds the key
 * once more for the WHERE.
 */
public final class BralaVoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects the table: 0 for channels, 1 for threads, and any other value falls to the default
     * branches for comments.
     */
    public final int mode;
    private final BralaVoInsertAdapter columns;

    public BralaVoDeleteAdapter(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
        // Built with the same database and mode, so its bind targets the same table's columns as
        // this adapter's query.
        this.columns = new BralaVoInsertAdapter(database, mode);
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        this.columns.bind(statement, entity);
        // The WHERE placeholder is one past the SET count: 4 channel columns make it 5, 21 thread
        // columns make it 22, and 8 comment columns make it 9.
        switch (this.mode) {
            case 0:
                statement.bindLong(5, ((BralaVoChannelDB) entity).id);
                return;
            case 1:
                statement.bindLong(22, ((BralaVoThreadDB) entity).id);
                return;
            default:
                statement.bindLong(9, ((BralaVoCommentDB) entity).id);
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // OR ABORT makes a constraint conflict fail this statement instead of replacing or
                // ignoring rows.
                return "UPDATE OR ABORT `bralavo_channels` SET `id` = ?,`name` = ?,`isDefault` = ?,`componentId` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `bralavo_threads` SET `thread_id` = ?,`channelId` = ?,`thread_user_id` = ?,`lastCommentId` = ?,`thread_message` = ?,`isHighlighted` = ?,`isSticky` = ?,`likesCounter` = ?,`isLiked` = ?,`commentsCounter` = ?,`createdAt` = ?,`updatedAt` = ?,`thread_uuid` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `thread_id` = ?";
            default:
                return "UPDATE OR ABORT `bralavo_comments` SET `comment_id` = ?,`comment_message` = ?,`comment_uuid` = ?,`threadId` = ?,`comment_user_id` = ?,`createdAtTimeStamp` = ?,`updatedAtTimestamp` = ?,`isFetchedFromRemote` = ? WHERE `comment_id` = ?";
        }
    }
}
